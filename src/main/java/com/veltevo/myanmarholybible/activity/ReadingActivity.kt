/*
 * Displays the verses of one chapter from the local database and keeps the stored reading position
 * in step with what is shown. showChapter is the single path for choosing what to show. onCreate
 * feeds it the launch intent, and onActivityResult feeds it the verse-of-the-day screen's result.
 * It stores the position, updates the title and mark-as-read label, and replaces the verse
 * adapter. markAsReadModel carries the current chapter from showChapter to the mark-as-read
 * button.
 */
package com.veltevo.myanmarholybible.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.model.MarkAsReadModel
import com.veltevo.myanmarholybible.model.Verse
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility

/**
 * Shows one chapter: the extras bookNumber, chapterNumber and verseNumber (zero-based) when given,
 * else the stored book and chapter. The chapter shown becomes the stored one.
 */
class ReadingActivity : AppCompatActivity() {

    private lateinit var dbHelper: DBHelper
    private lateinit var recyclerView: RecyclerView
    private lateinit var txtBookTitle: TextView
    private lateinit var txtMarkAsRead: TextView
    private var markAsReadModel = MarkAsReadModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reading)
        dbHelper = DBHelper(this)
        dbHelper.openDatabase()
        // createTable runs before showChapter, so the mark_as_read table exists when
        // showMarkAsRead queries it.
        dbHelper.createTable()
        recyclerView = findViewById(R.id.recyclerView)
        txtBookTitle = findViewById(R.id.txtBookTitle)
        txtMarkAsRead = findViewById(R.id.txtMarkAsRead)

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        txtBookTitle.setOnClickListener { startActivity(Intent(this, BookNameActivity::class.java)) }
        txtMarkAsRead.setOnClickListener {
            // The new state is the opposite of what the table holds, and the label is then read
            // back from the table.
            dbHelper.setMarkedAsRead(markAsReadModel, !dbHelper.isMarkedAsRead(markAsReadModel))
            showMarkAsRead()
        }
        findViewById<View>(R.id.txtVerseOfTheDay).setOnClickListener {
            // The same code, 101, is checked in onActivityResult, so only a result from this
            // launch reloads the chapter.
            startActivityForResult(Intent(this, VerseOfTheDayActivity::class.java).putExtra("fromScreen", 101), 101)
        }

        val nightModeOn = SharedPreferenceUtility.getInstance(this).getBoolean("nightModeOn")
        // The background colour is set only here. Text colours follow nightModeOn each time
        // showChapter runs.
        findViewById<View>(R.id.readingLayout).setBackgroundColor(Color.parseColor(if (nightModeOn) "#313538" else "#FFFFFF"))
        Utility.setToolBarColor(this, findViewById(R.id.frameLayout))
        Utility.setStatusBarColor(this)
        showChapter(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result leaves the current chapter on screen.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            showChapter(data)
        }
    }

    private fun showChapter(intent: Intent) {
        val preferences = SharedPreferenceUtility.getInstance(this)
        // Extras win over storage. The home menu's plain launch carries none, so it reopens the
        // stored book and chapter, while BookNameActivity's intent names both.
        val bookNumber = intent.getIntExtra("bookNumber", preferences.getInt("bookNumber", 0))
        val chapterNumber = intent.getIntExtra("chapterNumber", preferences.getInt("chapterNumber", 0))
        // -1 means there is no verse to highlight or scroll to.
        val verseNumber = intent.getIntExtra("verseNumber", -1)
        // The book index must lie inside the list getBooks returns, or this throws.
        val bookName = dbHelper.getBooks()[bookNumber].title
        preferences.putInt("bookNumber", bookNumber)
        preferences.putInt("chapterNumber", chapterNumber)
        preferences.putString("bookName", bookName)

        // Chapter indices are zero-based, so index 2 shows as "Name 3".
        txtBookTitle.text = "$bookName ${chapterNumber + 1}"
        markAsReadModel = MarkAsReadModel(bookNumber, chapterNumber)
        showMarkAsRead()

        val verses = dbHelper.getVerses(bookNumber, chapterNumber)
        findViewById<View>(R.id.txtEmpty).visibility = if (verses.isEmpty()) View.VISIBLE else View.GONE
        recyclerView.adapter = VerseAdapter(verses, verseNumber, preferences.getBoolean("nightModeOn"))
        // Puts the chosen verse at the top of the list; for example, verseNumber 4 brings the
        // fifth verse to the top.
        if (verseNumber >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(verseNumber, 0)
        }
    }

    private fun showMarkAsRead() {
        txtMarkAsRead.setText(if (dbHelper.isMarkedAsRead(markAsReadModel)) R.string.marked_as_read else R.string.mark_as_read)
    }

    /** The verses in the stored font; [selected] (zero-based) is highlighted, -1 for none. */
    private inner class VerseAdapter(private val verses: List<Verse>, private val selected: Int, private val nightModeOn: Boolean) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each row is inflated from the item layout, and onBindViewHolder casts itemView to
         * TextView, so the layout's root must be one.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
            RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.reading_verse_item, parent, false)) {}

        override fun getItemCount() = verses.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val textView = holder.itemView as TextView
            // verseNum is already one-based, because getVerses adds 1 to the stored index.
            textView.text = "${verses[position].verseNum}  ${verses[position].text}"
            // Font, colour and background are set on every bind because recycled rows keep
            // whatever the previous verse had, including the highlight.
            Utility.applyFont(this@ReadingActivity, textView)
            textView.setTextColor(if (nightModeOn) Color.WHITE else Color.BLACK)
            textView.setBackgroundColor(if (position == selected) Color.parseColor(if (nightModeOn) "#333333" else "#FFF3C4") else Color.TRANSPARENT)
        }
    }
}
