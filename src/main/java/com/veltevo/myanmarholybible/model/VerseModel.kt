package com.veltevo.myanmarholybible.model

/**
 * A verse of the day. book_Id and chapter are one-based; verse is text such as "3" or a range
 * such as "3--5"; content is the verse's text.
 */
data class VerseModel(
    val book_Id: Int?,
    val chapter: Int?,
    val verse: String?,
    var content: String?
)
