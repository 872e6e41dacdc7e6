package com.veltevo.myanmarholybible.interfaces

/**
 * Called with the theme_colors entry of the tapped row.
 */
interface ThemeColor {
    /** [color] is the chosen theme colour as "#RRGGBB". */
    fun onThemeColor(color: String)
}
