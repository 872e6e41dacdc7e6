/*
 * Builds a list of the stored verses of the day, read once from DBHelper when the view is created,
 * together with the book list used for titles. Each row shows a reference and the verse text. A
 * tap turns the one-based book, chapter and verse of the row into the zero-based numbers ReadVerse
 * takes and passes them to the hosting activity. That activity must implement ReadVerse, or the
 * cast in the tap handler fails.
 */
package com.veltevo.myanmarholybible.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.interfaces.ReadVerse
import com.veltevo.myanmarholybible.model.VerseModel

/**
 * Lists the stored verses of the day; a tap hands the verse to the activity's ReadVerse.
 */
class VerseOfTheDayFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's root view is the RecyclerView itself, so it is cast and returned directly.
        val recyclerView = inflater.inflate(R.layout.fragment_verse_of_the_day, container, false) as RecyclerView
        val dbHelper = DBHelper(requireContext())
        // The database is opened and its table created before any query runs.
        dbHelper.openDatabase()
        dbHelper.createTable()
        val books = dbHelper.getBooks()
        // Both lists are read once and never refreshed while this view lives.
        val verses = dbHelper.getAllVerseOfDayList()

        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
                RecyclerView.ViewHolder(inflater.inflate(R.layout.verse_of_the_day_item, parent, false)) {}

            override fun getItemCount() = verses.size

            // Example: book_Id 2, chapter 4, verse "3--5" shows as "<title> 4:3-5", and a tap
            // passes 1, 3 and 2.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val verse: VerseModel = verses[position]
                // book_Id is one-based, so book_Id 1 reads books[0].
                val bookTitle = books[verse.book_Id!! - 1].title!!
                holder.itemView.findViewById<TextView>(R.id.txtReference).text =
                    "$bookTitle ${verse.chapter}:${verse.verse!!.replace("--", "-")}"
                holder.itemView.findViewById<TextView>(R.id.txtVerse).text = verse.content
                // A range is read from its first verse.
                holder.itemView.setOnClickListener {
                    (activity as ReadVerse).onReadVerse(bookTitle, verse.book_Id - 1, verse.chapter!! - 1,
                        verse.verse.split("--")[0].toInt() - 1)
                }
            }
        }
        return recyclerView
    }
}
