/*
 * Shows one numbered card for each chapter of the current book and lets the user pick one. A tap
 * stores the zero-based position as "chapterNumber" in SharedPreferenceUtility and on
 * BookNameActivity. After 100 ms the tap either turns the activity's pager or asks it to refresh,
 * then redraws every row. On each bind the card colours come from stored settings: the night-mode
 * flag, the stored chapter and the theme colour. A read/unread lookup in DBHelper also feeds in,
 * through one shared MarkAsReadModel.
 */
package com.veltevo.myanmarholybible.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.activity.BookNameActivity
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.databinding.ChapterListBinding
import com.veltevo.myanmarholybible.model.MarkAsReadModel
import com.veltevo.myanmarholybible.model.Verse
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility

/**
 * The click handler casts context to BookNameActivity, so taps only work when this adapter is
 * hosted there; chapterCount alone sets the number of rows.
 */
class ChapterAdapter(private val context: Activity, private var chapterCount: Int) :
    RecyclerView.Adapter<ChapterAdapter.ViewHolder>() {
    private lateinit var verseList: List<Verse>
    companion object{
        // Shared by every instance; set to true on each accepted tap and never reset in this
        // class.
        var isChapterSelected=false
    }

    inner class ViewHolder(val binding: ChapterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        @RequiresApi(Build.VERSION_CODES.M)
        fun bind() = binding.apply {
            root.setOnClickListener {
                // Ignore further taps until the delayed page switch has run
                if (click) {
                    click = false
                    isChapterSelected = true
                    val sharedPreferenceUtility = SharedPreferenceUtility.getInstance(context)
                    // Stored zero-based, so the card labelled 3 saves 2; onBindViewHolder and
                    // chapterBG compare this value directly with position.
                    sharedPreferenceUtility.putInt("chapterNumber", absoluteAdapterPosition)
                    (context as BookNameActivity).chapterNumber = absoluteAdapterPosition

                    Handler(Looper.getMainLooper()).postDelayed({
                        // With a three-page pager it scrolls to the third page (index 2); with two
                        // pages it calls updateUI instead; any other count only redraws.
                        if (context.bookNamePagerAdapter?.count == 3) {
                            context.binding!!.viewPager.setCurrentItem(2, true)
                        } else if (context.bookNamePagerAdapter?.count == 2) {
                            context.updateUI()
                        }
                        // Rebinding every row moves the highlight to the newly stored chapter.
                        notifyDataSetChanged()
                        click = true
                    }, 100)
                }
            }
        }
    }

    /**
     * One flag for the whole adapter, not per row, so a tap on any card blocks taps on all cards
     * until the delayed callback resets it.
     */
    var click = true
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ChapterListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(count: Int) {
        chapterCount = count
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return chapterCount
    }

    private var dbHelper: DBHelper = DBHelper(context)

    private var bookNumber = 0
    private var chapterNumber = 0

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Label is one-based while position and the stored chapter stay zero-based.
        holder.binding.txtChapterNumber.text="${position+1}"

        // Sets a new click listener each time, replacing the one left on a recycled holder.
        holder.bind()

        // The database is opened and the table created on every bind, before chapterBG queries it.
        dbHelper.openDatabase()
        dbHelper.createTable()
        // markAsReadModel is a single shared model; bookNum and chapterNum are overwritten here
        // just before chapterBG reads them for this position.
        markAsReadModel.bookNum= SharedPreferenceUtility.getInstance(context).getInt("bookNumber",0)
        markAsReadModel.chapterNum=position

        // Day mode is checked first. In night mode the current chapter gets dark text and every
        // other chapter white text, with the card colour left to chapterBG.
        when {
            !SharedPreferenceUtility.getInstance(context).getBoolean("nightModeOn")-> {

                if(SharedPreferenceUtility.getInstance(context).getInt("chapterNumber",0)==position){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The stored themeColor must be a string Color.parseColor accepts;
                        // "#2089F6" is used when none is stored.
                        holder.binding.cardView.setCardBackgroundColor(Color.parseColor(SharedPreferenceUtility.getInstance(context).getString("themeColor","#2089F6")))
                        holder.binding.txtChapterNumber.setTextColor(context.resources.getColor(android.R.color.white, null))
                    }else{
                        holder.binding.cardView.setCardBackgroundColor(Color.parseColor(SharedPreferenceUtility.getInstance(context).getString("themeColor","#2089F6")))
                        holder.binding.txtChapterNumber.setTextColor(context.resources.getColor(android.R.color.white))
                    }
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.binding.txtChapterNumber.setTextColor(context.resources.getColor(R.color.black, null))
                        // On M and later, other chapters get their card colour from chapterBG so
                        // read chapters can show green.
                        chapterBG(holder,position)
                    }else{
                        // Before M, unselected cards in day mode are plain white and never show
                        // the read colour.
                        holder.binding.cardView.setCardBackgroundColor(context.resources.getColor(android.R.color.white))
                        holder.binding.txtChapterNumber.setTextColor(context.resources.getColor(R.color.black))
                    }
                }
            }
            SharedPreferenceUtility.getInstance(context).getInt("chapterNumber",0)==position -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Example: night mode, current chapter, already read: chapterBG gives a white
                    // card with #333333 text, and the next line sets the same text colour again.
                    chapterBG(holder, position)
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#333333"))
                } else {
                    chapterBG(holder, position)
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#333333"))
                }
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Unread rows end as a #333333 card with white text; read rows get a green
                    // card, and the white text set here stays.
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#FFFFFF"))
                    chapterBG(holder, position)
                } else {
                    chapterBG(holder, position)
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }


    }

    /**
     * Reads markAsReadModel as last filled in onBindViewHolder, so it reflects this position only
     * when called right after those assignments.
     */
    fun chapterBG(holder: ViewHolder, position: Int) {
        // Read chapters turn green with white text, except the current chapter, which shows white
        // with dark text.
        if (dbHelper.isMarkedAsRead(markAsReadModel)) {
            when {
                SharedPreferenceUtility.getInstance(context).getInt("chapterNumber",0)==position -> {
                    holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#333333"))
                }
                else -> {
                    holder.binding.cardView.setCardBackgroundColor(Color.parseColor("#008000"))
                    holder.binding.txtChapterNumber.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }else{
            // Unread chapters: white in day mode; in night mode white for the current chapter and
            // #333333 otherwise. Text colour is left to the caller.
            when {
                !SharedPreferenceUtility.getInstance(context)
                    .getBoolean("nightModeOn") -> holder.binding.cardView.setCardBackgroundColor(
                    Color.parseColor("#FFFFFF")
                )
                SharedPreferenceUtility.getInstance(context).getInt("chapterNumber",0)==position -> {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor(
                            "#FFFFFF"
                        )
                    )
                }
                else -> {
                    holder.binding.cardView.setCardBackgroundColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                }
            }
        }
    }

    /**
     * One instance reused for every row; its fields hold only the most recent bind.
     */
    private var markAsReadModel: MarkAsReadModel= MarkAsReadModel()
}
