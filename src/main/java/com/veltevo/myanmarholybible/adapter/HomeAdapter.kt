/*
 * Binds a list of menu entries to tiles and dispatches each tap by the entry's action string.
 * Screen actions start another activity from HomeActivity. For the two image tiles, the action
 * itself is passed as the Images screen's source. Settings actions call the matching update method
 * on HomeActivity. An action not listed does nothing.
 */
package com.veltevo.myanmarholybible.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.activity.HomeActivity
import com.veltevo.myanmarholybible.activity.ImagesActivity
import com.veltevo.myanmarholybible.activity.ReadingActivity
import com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity
import com.veltevo.myanmarholybible.activity.VideosActivity
import com.veltevo.myanmarholybible.model.HomeMenu
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility

/**
 * The home menu grid: one tile per item; a tap opens the item's screen or setting.
 */
class HomeAdapter(private val activity: HomeActivity, private val menuList: List<HomeMenu>) :
    RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val imgMenu: AppCompatImageView = itemView.findViewById(R.id.imgMenu)
        val txtMenu: AppCompatTextView = itemView.findViewById(R.id.txtMenu)

        init {
            // One listener per holder reads the adapter position at tap time, not at bind time.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (menuList[adapterPosition].action) {
                "reading" -> activity.startActivity(Intent(activity, ReadingActivity::class.java))
                "verse_of_the_day" -> activity.startActivity(Intent(activity, VerseOfTheDayActivity::class.java))
                "videos" -> activity.startActivity(Intent(activity, VideosActivity::class.java))
                "images", "favourites" -> activity.startActivity(Intent(activity, ImagesActivity::class.java)
                    .putExtra(ImagesActivity.KEY_ACTIVITY_HOME, menuList[adapterPosition].action))
                "theme_color" -> activity.updateThemeColor()
                "font_style" -> activity.updateFontStyle()
                "night_mode" -> activity.updateNightMode()
                "notification" -> activity.updateNotification()
                "reset" -> activity.updateResetMenu()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(activity).inflate(R.layout.home_menu_item, parent, false))

    override fun getItemCount(): Int = menuList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imgMenu.setImageResource(menuList[position].icon)
        holder.txtMenu.text = menuList[position].title
        // Night mode is read from preferences on every bind, so the grid shows a change once it is
        // bound again.
        holder.txtMenu.setTextColor(if (SharedPreferenceUtility.getInstance(activity).getBoolean("nightModeOn")) Color.WHITE else Color.BLACK)
    }
}
