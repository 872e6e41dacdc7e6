package com.veltevo.myanmarholybible.interfaces

/**
 * Choices of the font-style dialog: the font (its row and file name in assets/fonts), the text
 * height in sp and the extra line spacing, for the reading text or, with the footer members, for
 * the footer.
 */
interface FontStyle {
    fun onFontStyleSelected(position: Int, fontStyle: String)
    /**
     * height is in sp. Utility's dialog sends 12 plus the bar position.
     */
    fun onFontHeight(height: Float)
    fun onFontSpacing(spacing: Float)
    fun onFontFooterStyleSelected(position: Int, fontStyle: String)
    fun onFooterFontHeight(height: Float)
    fun onFooterFontSize()
    fun onFooterFontSpacing(spacing: Float)
}
