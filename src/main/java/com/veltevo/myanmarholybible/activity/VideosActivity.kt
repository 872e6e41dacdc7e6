/*
 * Fetches the video list asynchronously through the view model's Retrofit call and builds the tabs
 * from the categories it returns. The tab listener is attached before any tab exists. TabLayout
 * selects the first tab added, so that already fills the recycler with the first category.
 * categories is shared between the callback, which replaces it, and showCategory, which indexes it
 * by tab position.
 */
package com.veltevo.myanmarholybible.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.tabs.TabLayout
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.VideosAdapter
import com.veltevo.myanmarholybible.databinding.ActivityVideosBinding
import com.veltevo.myanmarholybible.model.VideoCategory
import com.veltevo.myanmarholybible.model.VideoData
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility
import com.veltevo.myanmarholybible.viewmodel.VideosViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The videos of "videosAppId" from the server, one tab per category. Offline, or when the request
 * fails, the no-internet layout shows instead.
 */
class VideosActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideosBinding
    /**
     * Starts empty, and tab positions index straight into it.
     */
    private var categories: List<VideoCategory> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_videos)
        // Bound as the layout's listener variable.
        binding.setListener(ClickHandler())
        Utility.setToolBarColor(this, binding.frameLayout)
        Utility.setStatusBarColor(this)

        binding.imagesTitleTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showCategory(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (!Utility.isOnline(this)) {
            showNoInternet()
            return
        }
        val call = ViewModelProvider(this)[VideosViewModel::class.java]
            .fetchVideos(SharedPreferenceUtility.getInstance(this).getString("videosAppId", "")!!)
        call!!.enqueue(object : Callback<VideoData> {
            override fun onResponse(call: Call<VideoData>, response: Response<VideoData>) {
                val body = response.body()
                // A null body, a result other than "1", or null data leaves the screen with no
                // tabs and no message.
                if (body != null && body.result == "1" && body.data != null) {
                    categories = body.data
                    // Tabs are appended in the server's order, so tab position n maps to
                    // categories[n].
                    categories.forEach { binding.imagesTitleTab.addTab(binding.imagesTitleTab.newTab().setText(it.category_name)) }
                }
            }

            override fun onFailure(call: Call<VideoData>, t: Throwable) = showNoInternet()
        })
    }

    private fun showNoInternet() {
        binding.noInternetLayout.visibility = View.VISIBLE
        binding.imagesLayout.visibility = View.GONE
    }

    private fun showCategory(position: Int) {
        val category = categories[position]
        binding.recyclerView.adapter = VideosAdapter(category.videos) { video ->
            startActivity(Intent(this, VideosDetailsActivity::class.java)
                .putExtra("video", video)
                .putExtra("videos", ArrayList(category.videos))
                .putExtra("categoryName", category.category_name))
        }
    }

    inner class ClickHandler {
        fun onBack() {
            finish()
        }
    }
}
