/*
 * Checks what SplashActivity stores from the server's settings before opening Home, and that
 * offline it opens Home without changing stored values.
 */
package com.veltevo.myanmarholybible

import android.content.Context
import android.net.ConnectivityManager

import com.veltevo.myanmarholybible.AppRunner.prefs
import com.veltevo.myanmarholybible.activity.HomeActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun setUp() = AppRunner.device()

    @Test
    fun storesTheServerSettingsAndOpensHome() {
        val home = AppRunner.launch()
        assertTrue(home is HomeActivity)
        assertEquals("#1E88E5", prefs.getString("themeColor", ""))
        // The status colour is the theme colour with an alpha byte E6 in front.
        assertEquals("#E61E88E5", prefs.getString("themeStatusColor", ""))
        assertEquals("101", prefs.getString("videosAppId", ""))
        assertEquals("201", prefs.getString("quoteAppId", ""))
        assertEquals("Verse of the day", prefs.getString("notificationTitle", ""))
        assertEquals("60", prefs.getString("adDurationNew`", ""))
        assertEquals("http://localhost:8765/files/promotion.png", prefs.getString("pro_img_url", ""))
    }

    @Test
    fun keepsAChosenThemeColourButUpdatesTheDefault() {
        // A user's chosen colour is kept; only the status and default colours follow the server.
        prefs.putString("themeColor", "#E53935")
        AppRunner.launch()
        assertEquals("#E53935", prefs.getString("themeColor", ""))
        assertEquals("#E61E88E5", prefs.getString("themeStatusColor", ""))
        assertEquals("#1E88E5", prefs.getString("defaultThemeColor", ""))
    }

    @Test
    fun offlineAsksNothingAndKeepsStoredValues() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network lets launch stop waiting for settings as soon as the device is
        // seen offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        prefs.putString("videosAppId", "old")
        assertTrue(AppRunner.launch() is HomeActivity)
        assertEquals("old", prefs.getString("videosAppId", ""))
        // Nothing was fetched, so the theme colour stays unset.
        assertEquals("", prefs.getString("themeColor", ""))
    }
}
