/*
 * Shows full-screen images one per page and keeps the heart icon in step with the favourites
 * table. The database is opened and its tables made before anything reads favourites. The pager is
 * then filled, its page listener attached, and the pager moved to the start position.
 * showFavourite is also called directly, so the icon is right for the first page without waiting
 * for a page change. Every toggle writes through DBHelper and then redraws the icon from the
 * table, not from local state.
 */
package com.veltevo.myanmarholybible.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.entity.ImagesDetails
import com.veltevo.myanmarholybible.utils.Utility

/**
 * Pages through the extra "image_list" from "position"; the heart makes the shown image a
 * favourite or not. The extra "activity" tells which list it came from.
 */
class ImagesDetailsActivity : AppCompatActivity() {

    private lateinit var dbHelper: DBHelper
    private lateinit var images: ArrayList<ImagesDetails>
    private lateinit var viewPager: ViewPager
    private lateinit var imgFavourite: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images_details)
        dbHelper = DBHelper(this)
        dbHelper.openDatabase()
        dbHelper.createTable()
        // The list must be present, or this line throws.
        images = intent.getParcelableArrayListExtra("image_list")!!
        viewPager = findViewById(R.id.viewPager)
        imgFavourite = findViewById(R.id.imgFavourite)
        findViewById<TextView>(R.id.txtTitle).setText(
            if (intent.getStringExtra("activity") == "favourites") R.string.favourites else R.string.images)

        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(this@ImagesDetailsActivity)
                // Glide loads each page's image asynchronously and shows the placeholder until it
                // arrives.
                Glide.with(imageView).load(images[position].image_url).placeholder(R.drawable.placeholder_image).into(imageView)
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showFavourite()
        })
        // The listener is attached before this line, so a jump to a non-zero start position can
        // refresh the icon too.
        viewPager.currentItem = intent.getIntExtra("position", 0)
        showFavourite()

        findViewById<View>(R.id.imgBack).setOnClickListener { finish() }
        imgFavourite.setOnClickListener {
            // This line and showFavourite both index images by the current page, so the screen
            // needs a non-empty list.
            val image = images[viewPager.currentItem]
            // Reads the current state and writes its opposite. The URL is stored with the id so
            // the favourites grid can show the image without the server.
            dbHelper.setFavourite("image", image.id, image.image_url, !dbHelper.isFavourite("image", image.id))
            showFavourite()
        }
        Utility.setToolBarColor(this, findViewById(R.id.frameLayout))
        Utility.setStatusBarColor(this)
    }

    private fun showFavourite() {
        imgFavourite.setImageResource(
            if (dbHelper.isFavourite("image", images[viewPager.currentItem].id)) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
    }
}
