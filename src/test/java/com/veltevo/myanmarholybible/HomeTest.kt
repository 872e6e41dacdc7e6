/*
 * Drives HomeActivity after a real launch through the splash screen and checks what each menu
 * tile, dialog and button does to stored settings, colours, started activities, alarms and
 * notifications. Every test begins in setUp, which gives the device an id and follows the splash
 * to Home with the server's settings in place. Tiles are clicked by adapter position, so the tests
 * rely on the menu order 0 to 9. Started activities are read from Robolectric's queue rather than
 * launched, and dialogs are read as the latest one shown.
 */
package com.veltevo.myanmarholybible

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.AppRunner.prefs
import com.veltevo.myanmarholybible.activity.HomeActivity
import com.veltevo.myanmarholybible.activity.ImagesActivity
import com.veltevo.myanmarholybible.activity.ReadingActivity
import com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity
import com.veltevo.myanmarholybible.activity.VideosActivity
import com.veltevo.myanmarholybible.receivers.NotificationReceiverBible
import com.veltevo.myanmarholybible.utils.OpenAds

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        AppRunner.device()
        // The cast throws if the splash led anywhere but Home.
        home = AppRunner.launch() as HomeActivity
    }

    /**
     * Clicks menu tile [index]; the !! throws if that position has no bound view holder, so only
     * positions laid out on screen can be used.
     */
    private fun tile(index: Int) {
        val recyclerView = home.findViewById<RecyclerView>(R.id.recyclerView)
        AppRunner.click(recyclerView.findViewHolderForAdapterPosition(index)!!.itemView)
    }

    private fun alert() = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Reads the solid colour painted behind a view; a background that is not a ColorDrawable
     * throws ClassCastException.
     */
    private fun color(id: Int) = (home.findViewById<android.view.View>(id).background as ColorDrawable).color

    @Test
    fun menuTilesOpenTheirScreensAndDialogs() {
        // Tiles 0 to 4 start these screens in this order; tiles 3 and 4 both open ImagesActivity.
        val screens = listOf(ReadingActivity::class.java, VerseOfTheDayActivity::class.java, VideosActivity::class.java,
            ImagesActivity::class.java, ImagesActivity::class.java)
        screens.forEachIndexed { index, screen ->
            tile(index)
            // nextStartedActivity removes the intent it returns, so each check sees only the one
            // started by this click.
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // Tiles 5 to 9 only open dialogs; each is dismissed before the next tile so the dialogs do
        // not stack up.
        for (index in 5..9) {
            tile(index)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            ShadowDialog.getLatestDialog().dismiss()
        }
        // With the promotion setting as the launch stored it, the centre image opens
        // ReadingActivity.
        AppRunner.click(home.findViewById<android.view.View>(R.id.homeScreenCentreImage))
        assertEquals(ReadingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun promotionImageOpensItsLink() {
        // Set after Home is already built, so the test relies on the click reading the flag at
        // that moment.
        prefs.putString("promotion_enable", "1")
        AppRunner.click(home.findViewById<android.view.View>(R.id.homeScreenCentreImage))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Compared with whatever URL the launch stored, so the test does not fix the link itself.
        assertEquals(prefs.getString("pro_button_url", ""), intent.dataString)
    }

    @Test
    fun themeColourIsStoredAndShown() {
        tile(5)
        // Item 5 of the colour list is stored as "#E53935"; the status colour is the same value
        // with an alpha byte E6 in front.
        shadowOf(alert()).clickOnItem(5)
        assertEquals("#E53935", prefs.getString("themeColor", ""))
        assertEquals("#E6E53935", prefs.getString("themeStatusColor", ""))
        // The frame is repainted at once, without recreating the activity.
        assertEquals(Color.parseColor("#E53935"), color(R.id.frameLayout))
    }

    @Test
    fun nightModeSwitchesColoursAndMenuAndKeepsAThemeColourForLater() {
        tile(7)
        // Tile 7 asks before switching; the positive button turns night mode on.
        AppRunner.click(alert().getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(prefs.getBoolean("nightModeOn"))
        assertEquals(Color.parseColor("#171B1E"), color(R.id.frameLayout))
        assertEquals(Color.parseColor("#313538"), color(R.id.customBottomBar))
        // Menu icons are swapped too; position 0 must now show the night reading icon.
        val icon = home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.widget.ImageView>(R.id.imgMenu).drawable
        assertEquals(R.drawable.ic_menu_reading_night, shadowOf(icon).createdFromResId)
        tile(5)
        // Item 0 of the colour list is stored as "#2089F6" while night mode is on, yet the frame
        // keeps its night colour and a toast confirms the choice.
        shadowOf(alert()).clickOnItem(0)
        assertEquals("#2089F6", prefs.getString("themeColor", ""))
        assertEquals(Color.parseColor("#171B1E"), color(R.id.frameLayout))
        assertEquals(home.getString(R.string.msg_theme_color), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fontStyleIsStoredAndHighlighted() {
        tile(6)
        val fonts = alert().findViewById<RecyclerView>(R.id.fontRecyclerView)
        // Lets the dialog's list lay out; before that, findViewHolderForAdapterPosition returns
        // null.
        AppRunner.settle(50)
        AppRunner.click(fonts.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(1, prefs.getInt("font_type", 0))
        assertEquals("DejaVuSerif.ttf", prefs.getString("dialog_font_style", ""))
        // The chosen row gets white text and the others black, so position 0 shows no highlight.
        assertEquals(Color.WHITE, (fonts.findViewHolderForAdapterPosition(1)!!.itemView as TextView).currentTextColor)
        assertEquals(Color.BLACK, (fonts.findViewHolderForAdapterPosition(0)!!.itemView as TextView).currentTextColor)
    }

    @Test
    fun notificationTimeSetsTomorrowsAlarmThatPostsAVerse() {
        tile(8)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 7:30 is chosen; the positive click stores the hour and schedules the alarm.
        picker.updateTime(7, 30)
        AppRunner.click(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(7, prefs.getInt("localNotificationHour", 0))
        val alarm = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()
        // The test expects the next day at 7:30:00 whatever the current time. Milliseconds are
        // left over from now, so both sides are cut to whole seconds before comparing.
        val expected = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0)
        }
        assertEquals(expected.timeInMillis / 1000, alarm!!.triggerAtTime / 1000)

        // The daily verses are imported in the background after launch, so the receiver needs them
        // before it can post one.
        AppRunner.waitFor { AppRunner.verses().isNotEmpty() }
        // Called directly with an empty Intent, as the alarm would deliver it; single() below
        // fails on zero or several notifications.
        NotificationReceiverBible().onReceive(home, Intent())
        val manager = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("Verse of the day", shadowOf(manager.allNotifications.single()).contentTitle)
    }

    @Test
    fun resetRestoresDefaults() {
        // Non-default values are set first, so the reset has something to undo.
        prefs.putString("themeColor", "#E53935")
        prefs.putBoolean("nightModeOn", true)
        prefs.putString("bookName", "John")
        tile(9)
        AppRunner.click(alert().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("#1E88E5", prefs.getString("themeColor", ""))
        assertFalse(prefs.getBoolean("nightModeOn"))
        // The fallback "Genesis" makes this pass whether the reset removed the key or wrote
        // Genesis back.
        assertEquals("Genesis", prefs.getString("bookName", "Genesis"))
        assertEquals(Color.parseColor("#1E88E5"), color(R.id.frameLayout))
    }

    @Test
    fun backOffersRateOrExit() {
        // The first back press asks the user to rate; the positive button opens the store page for
        // this package.
        home.onBackPressed()
        AppRunner.click(alert().getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("market://details?id=com.veltevo.myanmarholybible", shadowOf(home).nextStartedActivity.dataString)
        // A second back press shows the dialog again; the negative button finishes Home.
        home.onBackPressed()
        AppRunner.click(alert().getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(home.isFinishing)
    }

    @Test
    fun appOpenAdCallsBackWithoutAnAd() {
        // completed is checked straight after the call returns, so with no ad loaded the listener
        // must run synchronously.
        var completed = false
        (home.application as OpenAds).showAdIfAvailable(home, object : OpenAds.OnShowAdCompleteListener {
            override fun onShowAdComplete() {
                completed = true
            }
        })
        assertTrue(completed)
    }
}
