package com.veltevo.myanmarholybible.model

/**
 * A chapter marked as read, by zero-based book and chapter index.
 */
data class MarkAsReadModel(
    var bookNum: Int = 0,
    var chapterNum: Int = 0
)
