/*
 * Fills one grid either from the network or from the local favourites table, and the choice is
 * made once in onCreate. For "images", the view model's Retrofit call runs asynchronously and its
 * callback draws the list or the no-internet message. For "favourites", nothing loads in onCreate
 * and onResume reads the table. showImages and showEmpty share txtEmpty, which reports both an
 * empty list and a network failure.
 */
package com.veltevo.myanmarholybible.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.FavouritesAdapter
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.entity.ImagesDetails
import com.veltevo.myanmarholybible.model.ImagesData
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility
import com.veltevo.myanmarholybible.viewmodel.ImagesViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The image grid of Home's Images and Favourites tiles: the extra KEY_ACTIVITY_HOME is "images"
 * (the images of "quoteAppId" from the server) or "favourites" (the favourite images, read again
 * each time the screen shows).
 */
class ImagesActivity : AppCompatActivity() {

    private lateinit var source: String
    private lateinit var txtEmpty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)
        // A missing extra falls back to "images", so a caller that sends no source gets the
        // network list.
        source = intent.getStringExtra(KEY_ACTIVITY_HOME) ?: "images"
        txtEmpty = findViewById(R.id.txtEmpty)
        findViewById<TextView>(R.id.txtTitle).setText(if (source == "favourites") R.string.favourites else R.string.images)
        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        Utility.setToolBarColor(this, findViewById(R.id.frameLayout))
        Utility.setStatusBarColor(this)

        // Favourites load in onResume, which follows onCreate, so returning here means no network
        // request is made for them.
        if (source == "favourites") return
        if (!Utility.isOnline(this)) {
            showEmpty(R.string.no_internet)
            return
        }
        // The id comes from preferences with an empty default, and the request is still sent when
        // none was stored.
        val call = ViewModelProvider(this)[ImagesViewModel::class.java]
            .fetchImages(SharedPreferenceUtility.getInstance(this).getString("quoteAppId", "")!!)
        call!!.enqueue(object : Callback<ImagesData> {
            override fun onResponse(call: Call<ImagesData>, response: Response<ImagesData>) {
                val body = response.body()
                // Only a body whose result is "1" counts as success. A null body, any other
                // result, or null data each lead to an empty grid with the no-images message.
                showImages(if (body != null && body.result == "1") body.data.orEmpty() else emptyList())
            }

            override fun onFailure(call: Call<ImagesData>, t: Throwable) = showEmpty(R.string.no_internet)
        })
    }

    override fun onResume() {
        super.onResume()
        if (source == "favourites") {
            val dbHelper = DBHelper(this)
            dbHelper.openDatabase()
            // createTable runs before the query so the favourites table exists even on a first
            // visit.
            dbHelper.createTable()
            showImages(dbHelper.getFavouriteImages())
        }
    }

    private fun showImages(images: List<ImagesDetails>) {
        // A new adapter replaces the old one on each call rather than updating it.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = FavouritesAdapter(this, images, source)
        if (images.isEmpty()) showEmpty(R.string.no_images) else txtEmpty.visibility = View.GONE
    }

    private fun showEmpty(message: Int) {
        txtEmpty.setText(message)
        txtEmpty.visibility = View.VISIBLE
    }

    companion object {
        const val KEY_ACTIVITY_HOME = "KEY_ACTIVITY_HOME"
    }
}
