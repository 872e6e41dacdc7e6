/*
 * Checks the work the app does in the background of a launch: importing the daily verses,
 * registering the push token, reporting push views and install referrers, and offering a
 * downloaded in-app update. Each test prepares the device first, then reads prefs and what the
 * local API server received, waiting because these calls finish asynchronously. A repeated launch
 * followed by a fixed settle checks that work done once is not done again.
 */
package com.veltevo.myanmarholybible

import android.content.Intent
import android.provider.Settings
import android.widget.TextView

import com.veltevo.myanmarholybible.AppRunner.prefs
import com.veltevo.myanmarholybible.activity.HomeActivity
import com.veltevo.myanmarholybible.database.DBHelper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    @Test
    fun firstLaunchImportsTheDailyVersesOnce() {
        AppRunner.device()
        AppRunner.launch()
        AppRunner.waitFor { AppRunner.verses().size == 6 }
        val db = DBHelper(RuntimeEnvironment.getApplication()).apply { openDatabase() }
        // Exodus 20 is not in the database, so its entry is skipped; a range takes its first verse.
        assertFalse(AppRunner.verses().any { it.book_Id == 2 })
        // single() also proves the Psalm entry appears only once.
        val psalm = AppRunner.verses().single { it.book_Id == 19 }
        assertEquals("3--5", psalm.verse)
        // The stored content is the range's first verse. getVerse takes zero-based numbers, so
        // Psalms 23:3 is book 18, chapter 22, verse 2, while book_Id stays 19.
        assertEquals(db.getVerse(18, 22, 2), psalm.content)
        // A second launch must leave the count at six, so the import is not repeated.
        AppRunner.launch()
        AppRunner.settle(500)
        assertEquals(6, AppRunner.verses().size)
    }

    @Test
    fun sendsTheTokenOnlyWhenItChanged() {
        AppRunner.device()
        AppRunner.launch()
        // This is the token the app stored during launch; the server must receive it exactly once.
        val token = prefs.getString("gcmToken", "")!!
        AppRunner.waitFor { AppRunner.received("register_device").any { it["device_token"] == token } }
        val sent = AppRunner.received("register_device").single { it["device_token"] == token }
        assertEquals("301", sent["app_id"])
        assertEquals("com.veltevo.myanmarholybible", sent["package_name"])
        val count = AppRunner.received("register_device").size
        // The token is unchanged, so the second launch must send nothing and the count stays the
        // same after the settle.
        AppRunner.launch()
        AppRunner.settle(500)
        assertEquals(count, AppRunner.received("register_device").size)
    }

    @Test
    fun pushLaunchReportsTheViewAndShowsTheFestivalDialog() {
        AppRunner.device()
        prefs.putString("push_appid", "301")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("fromPushNotification", true).putExtra("pushNotificationId", "push-42")
            .putExtra("is_remote_notify", "1").putExtra("notificationType", "3")
            .putExtra("notificationTitle", "Feast").putExtra("notificationMessage", "Join us").putExtra("notificationImage", "")
        // Built directly, as a tapped push notification opens Home with these extras.
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // The view report is sent in the background, so the test waits for it before checking the
        // dialog.
        AppRunner.waitFor { AppRunner.received("push_viewed").any { it["push_id"] == "push-42" } }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Feast", dialog.findViewById<TextView>(R.id.txtNotificationTitle).text)
        assertEquals("Join us", dialog.findViewById<TextView>(R.id.txtNotificationMessage).text)
        AppRunner.click(dialog.findViewById<TextView>(R.id.txtClose))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun acceptedReferrerSetsTheFlag() {
        // Play's referrer service returns this string during launch.
        AppRunner.device("utm_source=church")
        AppRunner.launch()
        AppRunner.waitFor { prefs.getBoolean("referrer") }
        assertTrue(AppRunner.received("referrer").any { it["referrer"] == "utm_source=church" })
    }

    @Test
    fun refusedReferrerIsAskedAgain() {
        AppRunner.device("utm_source=church")
        // Without a device id the server refuses the report with result "0".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, null)
        AppRunner.launch()
        // The flag can only be checked as still false after a fixed wait.
        AppRunner.settle(1000)
        assertFalse(prefs.getBoolean("referrer"))
    }

    @Test
    fun downloadedUpdateOffersInstall() {
        AppRunner.device()
        val store = FakeAppUpdateManager(RuntimeEnvironment.getApplication())
        // Set before launch so the factory hands the app this instance.
        AppRunner.UpdateService.manager = store
        store.setUpdateAvailable(57)
        val home = AppRunner.launch()
        // The app asked for the update as soon as Home opened.
        assertTrue(store.isConfirmationDialogVisible)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // The completed download shows a snackbar, and its action asks the manager to install.
        AppRunner.settle(100)
        val snackbar = home.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("New app is ready!", snackbar.text)
        AppRunner.click(home.findViewById<TextView>(com.google.android.material.R.id.snackbar_action))
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
