/*
 * Runs a single ExoPlayer over the chosen video and lists the other videos of its category. It
 * also offers favourite, info, share and download for whichever video is current. The video field
 * is the shared current item: play replaces it, and showFavourite and every ClickHandler action
 * read it. onStart plays the current video and onStop releases the player, so coming back to the
 * screen starts the last chosen video afresh.
 */
package com.veltevo.myanmarholybible.activity

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.VideosAdapter
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.databinding.ActivityVideoDetailsBinding
import com.veltevo.myanmarholybible.model.Video
import com.veltevo.myanmarholybible.utils.Utility

/**
 * Plays the video of the extra "video" and lists the others of its category ("videos",
 * "categoryName"); a tap on one plays it. The player lives from onStart to onStop.
 */
class VideosDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoDetailsBinding
    private lateinit var dbHelper: DBHelper
    private lateinit var video: Video
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_details)
        binding.setListener(ClickHandler())
        dbHelper = DBHelper(this)
        dbHelper.openDatabase()
        dbHelper.createTable()

        // Both extras are read as Serializable, and "video" must be present or the cast throws.
        video = intent.getSerializableExtra("video") as Video
        binding.categoryName.text = intent.getStringExtra("categoryName")
        @Suppress("UNCHECKED_CAST")
        binding.recyclerView.adapter = VideosAdapter(intent.getSerializableExtra("videos") as List<Video>) { play(it) }
        Utility.setToolBarColor(this, binding.frameLayout)
        Utility.setStatusBarColor(this)
        // Called here as well as in play so the heart is right before onStart runs.
        showFavourite()
    }

    override fun onStart() {
        super.onStart()
        play(video)
    }

    override fun onStop() {
        super.onStop()
        // Releasing and clearing the field means onStart always builds a fresh player.
        player?.release()
        player = null
    }

    private fun play(video: Video) {
        this.video = video
        showFavourite()
        // The old player is released before a new one replaces it, so switching videos never
        // leaves two instances playing.
        player?.release()
        player = SimpleExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    // The spinner shows only while buffering and hides for every other state.
                    binding.progressBarVideoPlay.visibility = if (state == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                }
            })
            it.setMediaItem(MediaItem.fromUri(video.video_url))
            it.prepare()
            it.playWhenReady = true
        }
        // Shown at once, before the listener has reported any state.
        binding.progressBarVideoPlay.visibility = View.VISIBLE
    }

    private fun showFavourite() {
        binding.imageFavorites.setImageResource(
            if (dbHelper.isFavourite("video", video.id)) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
    }

    inner class ClickHandler {
        fun onBackPressed() {
            finish()
        }

        fun onInfoClicked() {
            AlertDialog.Builder(this@VideosDetailsActivity)
                .setTitle(video.title)
                .setMessage(video.description)
                .setPositiveButton(R.string.close, null)
                .show()
        }

        fun onFavoritesClicked() {
            // Toggles against the table and redraws from it. The video URL is stored with the id.
            dbHelper.setFavourite("video", video.id, video.video_url, !dbHelper.isFavourite("video", video.id))
            showFavourite()
        }

        fun onDownloadClicked() {
            val request = DownloadManager.Request(Uri.parse(video.video_url))
                .setTitle(video.title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, video.id + ".mp4")
            (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
            Toast.makeText(this@VideosDetailsActivity, R.string.download_started, Toast.LENGTH_SHORT).show()
        }

        fun onShareClicked() {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, video.title + "\n" + video.video_url), getString(R.string.share)))
        }
    }
}
