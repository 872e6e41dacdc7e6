/*
 * Shows a list of ImagesDetails items through data binding. Tapping an item opens
 * ImagesDetailsActivity with the whole list, the tapped position and the caller's "activity" tag.
 * Clicks on that item are switched off for two seconds after a tap.
 */
package com.veltevo.myanmarholybible.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.activity.ImagesDetailsActivity
import com.veltevo.myanmarholybible.databinding.ImagesItemListBinding
import com.veltevo.myanmarholybible.entity.ImagesDetails

/**
 * imageList is fixed at construction and nothing here replaces it. KEY_ACTIVITY_HOME_VALUE is
 * passed on unchanged as the "activity" extra.
 */
class FavouritesAdapter(
    private val context: Context, private val imageList: List<ImagesDetails>,
    private val KEY_ACTIVITY_HOME_VALUE: String
) :
    RecyclerView.Adapter<FavouritesAdapter.ViewHolder>() {

    inner class ViewHolder(private var imagesItemListBinding: ImagesItemListBinding) :
        RecyclerView.ViewHolder(imagesItemListBinding.root) {

        fun bind(obj: ImagesDetails) {
            imagesItemListBinding.imageList = obj
            imagesItemListBinding.root.isLongClickable = false
            imagesItemListBinding.root.setOnClickListener {
                // Block repeated taps for a while so the details screen opens only once
                imagesItemListBinding.root.isClickable = false
                // Clicks come back after 2000 ms. Any exception is caught and printed so it does
                // not reach the main loop.
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        imagesItemListBinding.root.isClickable = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 2000)

                val intent = Intent(context, ImagesDetailsActivity::class.java)
                // The full list goes in the intent, copied into an ArrayList because the extra
                // needs that type.
                intent.putParcelableArrayListExtra("image_list", ArrayList(imageList))
                intent.putExtra("activity", KEY_ACTIVITY_HOME_VALUE)
                // Index into "image_list", so the details screen can open at the tapped item.
                intent.putExtra("position", adapterPosition)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouritesAdapter.ViewHolder {
        val binding = ImagesItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: FavouritesAdapter.ViewHolder, position: Int) {
        holder.bind(imageList[position])
    }
}
