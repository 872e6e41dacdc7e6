package com.veltevo.myanmarholybible.model

/**
 * One verse of a chapter; verseNum is one-based, as it is shown.
 */
data class Verse(
    val verseNum: Int,
    val text: String
)
