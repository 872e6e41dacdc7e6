/*
 * Checks the video and image screens against the lists the local API server returns. Tabs and rows
 * load, rows open detail screens, and the detail buttons play, favourite, download and share.
 * setUp stores the two app ids that the splash would normally fetch, so each activity can be built
 * directly without a launch. Lists fill in asynchronously, so tests that read them wait for the
 * expected count and then settle the looper before reading view holders.
 */
package com.veltevo.myanmarholybible

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.tabs.TabLayout
import com.veltevo.myanmarholybible.AppRunner.prefs
import com.veltevo.myanmarholybible.activity.ImagesActivity
import com.veltevo.myanmarholybible.activity.ImagesDetailsActivity
import com.veltevo.myanmarholybible.activity.VideosActivity
import com.veltevo.myanmarholybible.activity.VideosDetailsActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaTest {

    @Before
    fun setUp() {
        AppRunner.device()
        // These are the same values SplashTest expects the splash to store from the server.
        prefs.putString("videosAppId", "101")
        prefs.putString("quoteAppId", "201")
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Returns the resource id the heart icon's drawable was created from; the cast fails if the
     * view is not an ImageView.
     */
    private fun heart(view: View) = shadowOf((view as ImageView).drawable).createdFromResId

    @Test
    fun videosListTheServersCategoriesAndOpenDetails() {
        val videos = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        val tabs = videos.findViewById<TabLayout>(R.id.imagesTitleTab)
        // The tabs come from the server, so the test waits until both exist.
        AppRunner.waitFor { tabs.tabCount == 2 }
        assertEquals("Psalms", tabs.getTabAt(1)!!.text)
        // Gives the list time to bind its rows; without it the view holder lookups return null.
        AppRunner.settle(50)
        assertEquals(3, rows(videos).adapter!!.itemCount)
        AppRunner.click(rows(videos).findViewHolderForAdapterPosition(1)!!.itemView)
        // follow builds the details screen from the intent that the click queued.
        val details: VideosDetailsActivity = AppRunner.follow(videos)
        assertEquals("Gospel stories", details.findViewById<TextView>(R.id.categoryName).text)
        assertEquals(3, rows(details).adapter!!.itemCount)
    }

    @Test
    fun videosOfflineShowTheNoInternetLayout() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the app see no connection; the layouts switch during setup,
        // with no wait.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val videos = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, videos.findViewById<View>(R.id.noInternetLayout).visibility)
        assertEquals(View.GONE, videos.findViewById<View>(R.id.imagesLayout).visibility)
    }

    @Test
    fun videoDetailsButtonsPlayFavouriteDownloadAndShare() {
        val videos = Robolectric.buildActivity(VideosActivity::class.java).setup().get()
        AppRunner.waitFor { rows(videos).adapter?.itemCount == 3 }
        AppRunner.settle(50)
        AppRunner.click(rows(videos).findViewHolderForAdapterPosition(0)!!.itemView)
        // The intent is kept so the same details screen can be rebuilt later to check that the
        // favourite survives.
        val intent = shadowOf(videos).nextStartedActivity
        var details = Robolectric.buildActivity(VideosDetailsActivity::class.java, intent).setup().get()
        val url = "http://localhost:8765/files/video1.mp4"
        // The player is attached during setup; the !! fails if it is not.
        val player = details.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(url, player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // STATE_ENDED is accepted too, since a short file can finish before the check runs.
        AppRunner.waitFor { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
        assertNull(player.playerError)
        // A positive duration shows the file was actually read from the server, not just set as
        // the item.
        assertTrue(player.duration > 0)
        AppRunner.click(details.findViewById(R.id.imageFavorites))
        assertEquals(R.drawable.ic_favorite_on, heart(details.findViewById(R.id.imageFavorites)))
        // A fresh activity from the same intent still shows the heart on, so the favourite is
        // stored, not only drawn.
        details = Robolectric.buildActivity(VideosDetailsActivity::class.java, intent).setup().get()
        assertEquals(R.drawable.ic_favorite_on, heart(details.findViewById(R.id.imageFavorites)))
        AppRunner.click(details.findViewById(R.id.imageFavorites))
        assertEquals(R.drawable.ic_favorite_off, heart(details.findViewById(R.id.imageFavorites)))

        AppRunner.click(details.findViewById(R.id.imgDownload))
        val downloads = shadowOf(details.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The download request carries the same URL the player uses.
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        AppRunner.click(details.findViewById(R.id.imgShare))
        // The started intent wraps the share intent in EXTRA_INTENT, as Intent.createChooser does;
        // its text ends with the video URL.
        val share = shadowOf(details).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(url))
    }

    @Test
    fun imagesCanBeMadeFavouritesAndRemoved() {
        // The "images" value selects the server list, and "favourites" below selects the stored
        // favourites.
        val images = Robolectric.buildActivity(ImagesActivity::class.java,
            Intent().putExtra(ImagesActivity.KEY_ACTIVITY_HOME, "images")).setup().get()
        AppRunner.waitFor { rows(images).adapter?.itemCount == 4 }
        AppRunner.settle(50)
        AppRunner.click(rows(images).findViewHolderForAdapterPosition(2)!!.itemView)
        val details: ImagesDetailsActivity = AppRunner.follow(images)
        AppRunner.click(details.findViewById(R.id.imgFavourite))
        assertEquals(R.drawable.ic_favorite_on, heart(details.findViewById(R.id.imgFavourite)))

        val favourites = Robolectric.buildActivity(ImagesActivity::class.java,
            Intent().putExtra(ImagesActivity.KEY_ACTIVITY_HOME, "favourites")).setup()
        // This setup() runs after the favourite was set, so the list holds exactly that one image.
        assertEquals(1, rows(favourites.get()).adapter!!.itemCount)
        AppRunner.click(details.findViewById(R.id.imgFavourite))
        // Only a pause and resume refresh the favourites list here, so the test relies on the list
        // reloading on resume.
        favourites.pause().resume()
        assertEquals(0, rows(favourites.get()).adapter!!.itemCount)
    }
}
