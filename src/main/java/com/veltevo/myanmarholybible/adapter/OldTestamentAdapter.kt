/*
 * Shows the Old Testament books as a list of cards and lets the user pick one. Tapping a card
 * saves the title under "bookName" and the position under "bookNameOld" in shared preferences. It
 * also hands the book number and title to the hosting BookNameActivity. After a short delay it
 * refreshes the activity's other list, moves its pager to page 1 and redraws this list. Each bind
 * reads the saved title and the night-mode flag back from preferences to choose card and text
 * colours, so the highlight follows the last selection after any refresh.
 */
package com.veltevo.myanmarholybible.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.activity.BookNameActivity
import com.veltevo.myanmarholybible.databinding.BookNameListBinding
import com.veltevo.myanmarholybible.model.Book
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility

/**
 * Deprecation warnings are silenced for the single-argument getColor calls used below API 23. The
 * context must be a BookNameActivity, since taps cast it to one.
 */
@Suppress("DEPRECATION")
class OldTestamentAdapter(private val context: Activity, private val bookList: ArrayList<Book>) :
    RecyclerView.Adapter<OldTestamentAdapter.ViewHolder>() {

    // Blocks further taps until the delayed refresh after a selection has run
    var click=true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            BookNameListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return bookList.size
    }

    /**
     * Redraws every row so each one re-reads the stored selection and theme.
     */
    fun refreshAdapter() {
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: BookNameListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(book: Book) {
            // Binds the book to the layout's listener variable; the click handler below reads the
            // list by position instead of using this book.
            binding.listener = book
            binding.root.setOnClickListener{
                if (click)
                {
                    click=false
                    // Reads the position at tap time, so a row that has moved still resolves to
                    // the book it now shows; a null title throws here before anything is saved.
                    val bookName= bookList[absoluteAdapterPosition].title
                    SharedPreferenceUtility.getInstance(context).putString("bookName",bookName!!)
                    (context as BookNameActivity).setBookDetail(bookList[absoluteAdapterPosition].bookNum, bookName)
                    context.binding!!.txtBookName.text=bookName
                    SharedPreferenceUtility.getInstance(context).putInt("bookNameOld", absoluteAdapterPosition)
                    // The 100 ms delay lets the new book name and preference writes settle before
                    // the other page is refreshed and the pager moves; click stays false until
                    // this runs, so a second tap in that window is ignored.
                    Handler(Looper.getMainLooper()).postDelayed({
                        context.refreshAdapter(2)
                        context.binding!!.viewPager.setCurrentItem(1,true)
                        notifyDataSetChanged()
                        click=true
                    },100)
                }
            }
        }
    }


    /**
     * A row is selected when the saved title equals this title ignoring case, with "Genesis"
     * assumed if none is saved, so on first launch Genesis is highlighted. In day mode, selected
     * rows use the saved theme colour (default #2089F6) with white text, and others are white with
     * black text. In night mode, selected rows are white with #333333 text, and others are the
     * reverse.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bookList[position])
        if (!SharedPreferenceUtility.getInstance(context).getBoolean("nightModeOn")){
            if (SharedPreferenceUtility.getInstance(context).getString("bookName", "Genesis").equals(bookList[position].title,true)){
                // The two-argument getColor needs API 23; older versions use the deprecated form
                // with the same colours.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor(SharedPreferenceUtility.getInstance(
                            context).getString("themeColor", "#2089F6")))
                    holder.binding.txtBookName.setTextColor(context.resources.getColor(android.R.color.white,null))
                } else {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor(SharedPreferenceUtility.getInstance(
                            context).getString("themeColor", "#2089F6")))
                    holder.binding.txtBookName.setTextColor(context.resources.getColor(android.R.color.white))
                }
            }
            else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.txtBookName.setTextColor(context.resources.getColor(R.color.black,null))
                    holder.binding.cardView.setCardBackgroundColor(context.resources.getColor(android.R.color.white,null))
                } else {
                    holder.binding.cardView.setCardBackgroundColor(context.resources.getColor(android.R.color.white))
                    holder.binding.txtBookName.setTextColor(context.resources.getColor(R.color.black))
                }
            }
        }
        else{
            // Both version branches here set identical colours, since parsed hex colours need no
            // theme.
            if (SharedPreferenceUtility.getInstance(context).getString("bookName", "Genesis").equals(bookList[position].title,true)){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor("#FFFFFF"))
                    holder.binding.txtBookName.setTextColor(Color.parseColor("#333333"))
                } else {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor("#FFFFFF"))
                    holder.binding.txtBookName.setTextColor(Color.parseColor("#333333"))
                }
            }
            else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.binding.txtBookName.setTextColor(Color.parseColor("#FFFFFF"))
                    holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#333333"))
                } else {
                    holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#333333"))
                    holder.binding.txtBookName.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }
    }
}
