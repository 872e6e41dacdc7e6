package com.veltevo.myanmarholybible.model

/**
 * A book of the Bible; bookNum is its zero-based index (Genesis is 0).
 */
data class Book(
    val title: String?,
    val bookNum: Int,
    val chapterCount: Int
)
