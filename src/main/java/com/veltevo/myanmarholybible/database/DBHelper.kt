/*
 * Gives the activities one access point to the bundled Bible database and the app's own tables in
 * the same file. openDatabase must run first, because every query goes through the database field
 * it sets. Callers that touch verse_of_the_day, mark_as_read or favourites run createTable after
 * it. Book, chapter and verse arguments are zero-based, except in isVerseExists, which converts
 * from one-based values.
 */
package com.veltevo.myanmarholybible.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.veltevo.myanmarholybible.entity.ImagesDetails
import com.veltevo.myanmarholybible.model.Book
import com.veltevo.myanmarholybible.model.MarkAsReadModel
import com.veltevo.myanmarholybible.model.Verse
import com.veltevo.myanmarholybible.model.VerseModel

/**
 * The Bible database shipped in assets (tables books and verses, by zero-based indices), copied to
 * the app's databases on first use, plus the app's own tables made by createTable().
 */
class DBHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, 1) {

    /**
     * Set only by openDatabase. Any query method called before it throws, because this lateinit
     * field is unset.
     */
    private lateinit var database: SQLiteDatabase

    /**
     * Empty because the schema comes from the copied asset.
     */
    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    fun openDatabase() {
        val file = context.getDatabasePath(DB_NAME)
        // Copying happens only when no file exists, so an existing database keeps its favourites
        // and reading marks across launches.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // use closes both streams whether or not the copy succeeds.
            context.assets.open(DB_NAME).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        database = writableDatabase
    }

    fun createTable() {
        database.execSQL("CREATE TABLE IF NOT EXISTS verse_of_the_day (book_Id INTEGER, chapter INTEGER, verse TEXT, content TEXT)")
        // The composite key lets each book and chapter pair appear at most once, which the INSERT
        // OR IGNORE in setMarkedAsRead relies on.
        database.execSQL("CREATE TABLE IF NOT EXISTS mark_as_read (book_num INTEGER, chapter_num INTEGER, PRIMARY KEY (book_num, chapter_num))")
        // Keyed on kind and id, so an image and a video may share an id without clashing.
        database.execSQL("CREATE TABLE IF NOT EXISTS favourites (kind TEXT, id TEXT, url TEXT, PRIMARY KEY (kind, id))")
    }

    fun getBooks(): ArrayList<Book> {
        val books = ArrayList<Book>()
        database.rawQuery("SELECT book_index, title, chapters FROM books ORDER BY book_index", null).use {
            // Columns are read by their position in the SELECT and passed to Book in the order
            // title, index, chapters.
            while (it.moveToNext()) books.add(Book(it.getString(1), it.getInt(0), it.getInt(2)))
        }
        return books
    }

    /** The verses of a chapter, by zero-based book and chapter index. */
    fun getVerses(bookIndex: Int, chapterIndex: Int): ArrayList<Verse> {
        val verses = ArrayList<Verse>()
        database.rawQuery("SELECT verse_index, text FROM verses WHERE book_index = ? AND chapter_index = ? ORDER BY verse_index",
            arrayOf(bookIndex.toString(), chapterIndex.toString())).use {
            // The stored index is zero-based, and adding 1 gives the displayed number, so
            // verse_index 0 becomes verse 1.
            while (it.moveToNext()) verses.add(Verse(it.getInt(0) + 1, it.getString(1)))
        }
        return verses
    }

    /** The text of one verse, by zero-based indices; null when the Bible tables lack it. */
    fun getVerse(bookIndex: Int, chapterIndex: Int, verseIndex: Int): String? =
        database.rawQuery("SELECT text FROM verses WHERE book_index = ? AND chapter_index = ? AND verse_index = ?",
            arrayOf(bookIndex.toString(), chapterIndex.toString(), verseIndex.toString())).use {
            // moveToFirst is false when there are no rows, which is what makes a missing verse
            // return null.
            if (it.moveToFirst()) it.getString(0) else null
        }

    /** One-based book and chapter; [verse] as in VerseModel, where a range counts by its first verse. */
    fun isVerseExists(bookId: Int?, chapter: Int?, verse: String?): Boolean {
        // Only the part before "--" counts. "5--7" gives 5, " 12 " gives 12, and text that is not
        // a number gives null and so false.
        val verseNum = verse?.split("--")?.get(0)?.trim()?.toIntOrNull()
        if (bookId == null || chapter == null || verseNum == null) return false
        // Converts one-based to zero-based, so book 1, chapter 3, verse 5 looks up indices 0, 2
        // and 4.
        return getVerse(bookId - 1, chapter - 1, verseNum - 1) != null
    }

    fun insertVerseOfTheDay(verseModel: VerseModel) {
        // The table has no key, so each call adds a row, even for a verse already stored.
        database.insert("verse_of_the_day", null, ContentValues().apply {
            put("book_Id", verseModel.book_Id)
            put("chapter", verseModel.chapter)
            put("verse", verseModel.verse)
            put("content", verseModel.content)
        })
    }

    fun getAllVerseOfDayList(): ArrayList<VerseModel> {
        val verses = ArrayList<VerseModel>()
        // Ordered by rowid, which here follows the order of insertion because nothing in this
        // class deletes from the table.
        database.rawQuery("SELECT book_Id, chapter, verse, content FROM verse_of_the_day ORDER BY rowid", null).use {
            while (it.moveToNext()) verses.add(VerseModel(it.getInt(0), it.getInt(1), it.getString(2), it.getString(3)))
        }
        return verses
    }

    fun isMarkedAsRead(markAsReadModel: MarkAsReadModel): Boolean =
        database.rawQuery("SELECT 1 FROM mark_as_read WHERE book_num = ? AND chapter_num = ?",
            arrayOf(markAsReadModel.bookNum.toString(), markAsReadModel.chapterNum.toString())).use { it.moveToFirst() }

    fun setMarkedAsRead(markAsReadModel: MarkAsReadModel, read: Boolean) {
        val args = arrayOf<Any>(markAsReadModel.bookNum, markAsReadModel.chapterNum)
        // INSERT OR IGNORE makes marking twice harmless, and deleting a chapter that was never
        // marked changes nothing.
        if (read) database.execSQL("INSERT OR IGNORE INTO mark_as_read (book_num, chapter_num) VALUES (?, ?)", args)
        else database.execSQL("DELETE FROM mark_as_read WHERE book_num = ? AND chapter_num = ?", args)
    }

    /** [kind] is "image" or "video"; [id] is the item's id from the server. */
    fun isFavourite(kind: String, id: String?): Boolean =
        database.rawQuery("SELECT 1 FROM favourites WHERE kind = ? AND id = ?", arrayOf(kind, id)).use { it.moveToFirst() }

    fun setFavourite(kind: String, id: String?, url: String?, favourite: Boolean) {
        // INSERT OR REPLACE overwrites an existing favourite's URL instead of failing on the key.
        if (favourite) database.execSQL("INSERT OR REPLACE INTO favourites (kind, id, url) VALUES (?, ?, ?)", arrayOf(kind, id, url))
        else database.execSQL("DELETE FROM favourites WHERE kind = ? AND id = ?", arrayOf(kind, id))
    }

    fun getFavouriteImages(): ArrayList<ImagesDetails> {
        val images = ArrayList<ImagesDetails>()
        // Only images are listed, in rowid order.
        database.rawQuery("SELECT id, url FROM favourites WHERE kind = 'image' ORDER BY rowid", null).use {
            while (it.moveToNext()) images.add(ImagesDetails(it.getString(0), it.getString(1)))
        }
        return images
    }

    companion object {
        const val DB_NAME = "bible.db"
    }
}
