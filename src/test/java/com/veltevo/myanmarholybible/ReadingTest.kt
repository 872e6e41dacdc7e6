/*
 * Checks the reading screen, the verse-of-the-day list that leads to it, and the book and chapter
 * picker. Book and chapter numbers in prefs, intents and MarkAsReadModel are counted from zero, as
 * the titles show: book 42, chapter 2 reads "John 3". Tests that need the daily verses launch the
 * app first and wait for all six to be imported. The others build their activity directly from
 * stored prefs.
 */
package com.veltevo.myanmarholybible

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.veltevo.myanmarholybible.AppRunner.prefs
import com.veltevo.myanmarholybible.activity.BookNameActivity
import com.veltevo.myanmarholybible.activity.ReadingActivity
import com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.model.MarkAsReadModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    @Before
    fun setUp() = AppRunner.device()

    private fun row(list: RecyclerView, index: Int): android.view.View {
        // Scrolls first so the row is bound; off-screen positions have no view holder and the !!
        // would throw.
        list.scrollToPosition(index)
        AppRunner.settle(50)
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun title(reading: Activity) = reading.findViewById<TextView>(R.id.txtBookTitle).text.toString()

    @Test
    fun verseOfTheDayOpensReadingAtThatVerse() {
        AppRunner.launch()
        // Launch imports the daily verses in the background, so the test waits until all six are
        // stored.
        AppRunner.waitFor { AppRunner.verses().size == 6 }
        val list = Robolectric.buildActivity(VerseOfTheDayActivity::class.java).setup().get()
        AppRunner.settle(50)
        val recyclerView = list.findViewById<RecyclerView>(R.id.recyclerView)
        val psalm = row(recyclerView, 1)
        // The stored range "3--5" is shown with a single dash.
        assertEquals("Psalms 23:3-5", psalm.findViewById<TextView>(R.id.txtReference).text)
        AppRunner.click(psalm)
        val reading: ReadingActivity = AppRunner.follow(list)
        assertEquals("Psalms 23", title(reading))
        // Position 2 is verse 3, since verses start at position 0; its text begins with the
        // number, two spaces and the verse content.
        val verse = row(reading.findViewById(R.id.recyclerView), 2) as TextView
        assertTrue(verse.text.startsWith("3  " + AppRunner.verses()[1].content))
        // The verse opened from the list is highlighted with this background.
        assertEquals(Color.parseColor("#FFF3C4"), (verse.background as ColorDrawable).color)
    }

    @Test
    fun verseOfTheDayHandsTheVerseBackToReading() {
        AppRunner.launch()
        AppRunner.waitFor { AppRunner.verses().size == 6 }
        val reading = Robolectric.buildActivity(ReadingActivity::class.java).setup().get()
        AppRunner.click(reading.findViewById(R.id.txtVerseOfTheDay))
        // peek leaves the request queued, so follow can still build the list from it.
        val request = shadowOf(reading).peekNextStartedActivityForResult()
        val list: VerseOfTheDayActivity = AppRunner.follow(reading)
        AppRunner.settle(50)
        AppRunner.click(row(list.findViewById<RecyclerView>(R.id.recyclerView), 2))
        // Opened for a result, the list starts nothing and finishes instead.
        assertNull(shadowOf(list).nextStartedActivity)
        assertTrue(list.isFinishing)
        // Robolectric does not pass the result between separately built activities, so it is
        // delivered by hand; row 2 is a verse from John 3.
        shadowOf(reading).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(list).resultIntent)
        assertEquals("John 3", title(reading))
    }

    @Test
    fun readingShowsTheStoredChapterInTheChosenLookAndMarksItRead() {
        prefs.putInt("bookNumber", 42)
        prefs.putInt("chapterNumber", 2)
        prefs.putFloat("font_height", 24f)
        prefs.putString("dialog_font_style", "DejaVuSerif.ttf")
        prefs.putBoolean("nightModeOn", true)
        val reading = Robolectric.buildActivity(ReadingActivity::class.java).setup().get()
        assertEquals("John 3", title(reading))
        val verse = row(reading.findViewById(R.id.recyclerView), 0) as TextView
        // font_height is taken as sp while textSize is in pixels, so the expected value is
        // converted with the screen's display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, reading.resources.displayMetrics), verse.textSize)
        // Night mode turns the verse text white.
        assertEquals(Color.WHITE, verse.currentTextColor)
        AppRunner.click(reading.findViewById(R.id.txtMarkAsRead))
        // Stored under the same zero-based numbers as the prefs, and the button label changes.
        assertTrue(DBHelper(reading).apply { openDatabase() }.isMarkedAsRead(MarkAsReadModel(42, 2)))
        assertEquals(reading.getString(R.string.marked_as_read), reading.findViewById<TextView>(R.id.txtMarkAsRead).text)
        AppRunner.click(reading.findViewById(R.id.txtBookTitle))
        assertEquals(BookNameActivity::class.java.name, shadowOf(reading).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickerGoesFromBookToChaptersToReading() {
        // The picker marks the current book by name, here Romans at position 44.
        prefs.putString("bookName", "Romans")
        // Chapter index 1 of John is marked read before the picker opens.
        DBHelper(RuntimeEnvironment.getApplication()).apply { openDatabase(); createTable() }
            .setMarkedAsRead(MarkAsReadModel(42, 1), true)
        val picker = Robolectric.buildActivity(BookNameActivity::class.java).setup().get()
        val pages = picker.findViewById<ViewPager>(R.id.viewPager)
        val books = pages.getChildAt(0) as RecyclerView
        fun card(list: RecyclerView, index: Int) = (row(list, index) as CardView).cardBackgroundColor.defaultColor
        // The current book's card takes this colour, while the others stay white.
        assertEquals(Color.parseColor("#2089F6"), card(books, 44))
        assertEquals(Color.WHITE, card(books, 0))

        AppRunner.click(row(books, 42))
        // Choosing a book slides to the chapter page; the wait covers the page animation.
        AppRunner.settle(200)
        assertEquals(1, pages.currentItem)
        assertEquals("John", picker.findViewById<TextView>(R.id.txtBookName).text)
        val chapters = pages.getChildAt(1) as RecyclerView
        // John has 21 chapters.
        assertEquals(21, chapters.adapter!!.itemCount)
        // Chapter 0 takes the highlight colour, and the chapter marked read takes a colour of its
        // own.
        assertEquals(Color.parseColor("#2089F6"), card(chapters, 0))
        assertEquals(Color.parseColor("#008000"), card(chapters, 1))

        val tile = row(chapters, 2)
        // Two fast taps must start only one ReadingActivity; the second nextStartedActivity below
        // checks that the queue is then empty.
        tile.performClick()
        tile.performClick()
        AppRunner.settle(200)
        val intent: Intent = shadowOf(picker).nextStartedActivity
        // The intent carries the same zero-based numbers: book 42, chapter index 2.
        assertEquals(42, intent.getIntExtra("bookNumber", 0))
        assertEquals(2, intent.getIntExtra("chapterNumber", 0))
        assertNull(shadowOf(picker).nextStartedActivity)
    }
}
