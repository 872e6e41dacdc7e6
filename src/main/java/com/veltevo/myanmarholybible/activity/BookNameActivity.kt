/*
 * Lets the user pick a book and then a chapter from the Bible database on a two-page pager. Page 0
 * is a vertical list of books and page 1 is a five-column grid of chapters. The choice starts from
 * the book and chapter stored in preferences. setBookDetail and refreshAdapter are the public
 * steps for advancing it, and updateUI hands the result to the reading screen and closes this one.
 */
package com.veltevo.myanmarholybible.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.ChapterAdapter
import com.veltevo.myanmarholybible.adapter.OldTestamentAdapter
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.databinding.ActivityBookNameBinding
import com.veltevo.myanmarholybible.model.Book
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility

/**
 * The book and chapter picker: page 0 lists the books, page 1 the chapters of the chosen book. A
 * chosen chapter opens the reading screen there.
 */
class BookNameActivity : AppCompatActivity() {

    /**
     * Set in onCreate, and the rest of the activity dereferences it with !!, so nothing may use it
     * before setContentView has run.
     */
    var binding: ActivityBookNameBinding? = null
    var bookNamePagerAdapter: BookNamePagerAdapter? = null

    /** The chosen chapter's zero-based index. */
    var chapterNumber = 0
    /**
     * Index into books. It starts from the stored "bookNumber", and setBookDetail changes it and
     * stores it again.
     */
    private var bookNumber = 0
    private lateinit var books: ArrayList<Book>
    private lateinit var oldTestamentAdapter: OldTestamentAdapter
    private lateinit var chapterAdapter: ChapterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_name)
        val dbHelper = DBHelper(this)
        dbHelper.openDatabase()
        books = dbHelper.getBooks()
        val preferences = SharedPreferenceUtility.getInstance(this)
        // Both fall back to 0, the first book and first chapter, when nothing was stored yet.
        // books[bookNumber] below needs the stored index to still lie inside the database's book
        // list.
        bookNumber = preferences.getInt("bookNumber", 0)
        chapterNumber = preferences.getInt("chapterNumber", 0)

        binding!!.txtBookName.text = books[bookNumber].title
        // Night mode is read once here, so switching it while this screen is open shows only when
        // the screen is created again.
        if (preferences.getBoolean("nightModeOn")) binding!!.viewPager.setBackgroundColor(Color.parseColor("#171B1E"))
        oldTestamentAdapter = OldTestamentAdapter(this, books)
        // The chapter grid starts sized to the stored book. refreshAdapter with page 2 resizes it
        // to whatever book setBookDetail chose last.
        chapterAdapter = ChapterAdapter(this, books[bookNumber].chapterCount)
        bookNamePagerAdapter = BookNamePagerAdapter()
        binding!!.viewPager.adapter = bookNamePagerAdapter
        Utility.setToolBarColor(this, binding!!.frameLayout)
        Utility.setStatusBarColor(this)
    }

    /**
     * Writes the book index to preferences at once, so a later launch starts on it even if no
     * chapter is opened.
     */
    fun setBookDetail(bookNum: Int, title: String) {
        bookNumber = bookNum
        SharedPreferenceUtility.getInstance(this).putInt("bookNumber", bookNum)
    }

    /** Page 2 (the chapters) takes the chosen book's chapter count; any other page redraws the books. */
    fun refreshAdapter(page: Int) {
        if (page == 2) chapterAdapter.updateList(books[bookNumber].chapterCount) else oldTestamentAdapter.refreshAdapter()
    }

    /** Opens the reading screen at the chosen book and chapter, in place of the one below. */
    fun updateUI() {
        // chapterNumber is sent zero-based, which is what ReadingActivity expects. finish()
        // removes this picker so back does not return to it.
        startActivity(Intent(this, ReadingActivity::class.java)
            .putExtra("bookNumber", bookNumber)
            .putExtra("chapterNumber", chapterNumber)
            .putExtra("bookName", books[bookNumber].title)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * Builds each page as a plain RecyclerView in code rather than from a layout. Both pages reuse
     * the adapters made in onCreate, so updates to those adapters show on whichever page is live.
     */
    inner class BookNamePagerAdapter : PagerAdapter() {
        override fun getCount() = 2

        /**
         * instantiateItem returns the view itself as the page key, so identity is the whole match
         * test.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val recyclerView = RecyclerView(this@BookNameActivity)
            recyclerView.layoutManager = if (position == 0) LinearLayoutManager(this@BookNameActivity)
                else GridLayoutManager(this@BookNameActivity, 5)
            recyclerView.adapter = if (position == 0) oldTestamentAdapter else chapterAdapter
            container.addView(recyclerView)
            return recyclerView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }
}
