/*
 * Shows a fixed list of videos as rows and reports taps through a callback, leaving the reaction
 * to the owner. The list screen opens details, and the detail screen plays the video in place.
 */
package com.veltevo.myanmarholybible.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.model.Video

/**
 * Video rows (thumbnail and title); a tap hands the video to [onVideoClicked].
 */
class VideosAdapter(private val videos: List<Video>, private val onVideoClicked: (Video) -> Unit) :
    RecyclerView.Adapter<VideosAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgThumbnail: ImageView = itemView.findViewById(R.id.imgThumbnail)
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.video_item, parent, false))

    override fun getItemCount() = videos.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txtTitle.text = videos[position].title
        // Glide ties the request to the image view, so a recycled row's old load gives way to the
        // new one.
        Glide.with(holder.imgThumbnail).load(videos[position].thumbnail_url)
            .placeholder(R.drawable.placeholder_image).into(holder.imgThumbnail)
        // The listener is set on each bind so a recycled row reports its new video.
        holder.itemView.setOnClickListener { onVideoClicked(videos[position]) }
    }
}
