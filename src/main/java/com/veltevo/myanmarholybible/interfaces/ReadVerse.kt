package com.veltevo.myanmarholybible.interfaces

/**
 * VerseOfTheDayFragment casts its activity to this, so that activity must implement it.
 */
interface ReadVerse {
    /** [bookNum], [chapterNum] and [verseNo] are zero-based, as ReadingActivity takes them. */
    fun onReadVerse(bookTitle: String, bookNum: Int, chapterNum: Int, verseNo: Int)
}
