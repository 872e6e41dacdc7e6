/*
 * Helpers shared by the activities. They check network and screen size, read device ids, colour
 * the status bar and toolbar from stored theme settings, and build the rate, theme, font, night
 * mode, notification time and reset dialogs. The dialogs write their choices to
 * SharedPreferenceUtility themselves or hand them to the listener interface the caller passes in,
 * and the caller then applies them. Night mode overrides the stored theme colours with one dark
 * colour. The font dialog and applyFont share the keys "font_height" and "font_spacing", so
 * whatever the dialog's callers store there is what applyFont sets.
 */
package com.veltevo.myanmarholybible.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.FontStyleAdapter
import com.veltevo.myanmarholybible.interfaces.FontStyle
import com.veltevo.myanmarholybible.interfaces.NightMode
import com.veltevo.myanmarholybible.interfaces.NotificationTime
import com.veltevo.myanmarholybible.interfaces.ResetApp
import com.veltevo.myanmarholybible.interfaces.ThemeColor

object Utility {

    /**
     * Holds the adapter of the latest font dialog. It is null until fontStyle first runs.
     */
    private var fontStyleAdapter: FontStyleAdapter? = null

    fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null with no network, which gives false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * 600dp as the smallest width is the usual tablet limit.
     */
    fun isTabDevice(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** "1" registers the device with the push service's development environment; release builds use "0". */
    fun isDevelopment(): String = "0"

    /**
     * Can return null, which is why the API calls accept a nullable device id.
     */
    fun getDeviceUdid(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    fun setStatusBarColor(activity: Activity) {
        val preferences = SharedPreferenceUtility.getInstance(activity)
        // In night mode the fixed dark colour wins over the stored theme colour.
        activity.window.statusBarColor = Color.parseColor(
            if (preferences.getBoolean("nightModeOn")) "#171B1E" else preferences.getString("themeStatusColor", "#2554c7"))
    }

    fun setToolBarColor(activity: Activity, view: View) {
        val preferences = SharedPreferenceUtility.getInstance(activity)
        view.setBackgroundColor(Color.parseColor(
            if (preferences.getBoolean("nightModeOn")) "#171B1E" else preferences.getString("themeColor", "#2089F6")))
    }

    /** Offers to rate the app in the store; from Back ([from] "onBackPressed") it also offers to leave. */
    fun rateUs(activity: Activity, from: String) {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.rate_us_title)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us) { _, _ ->
                try {
                    // The market scheme opens the store app. When nothing handles it, the catch
                    // opens the web page instead.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
                }
            }
            .setNeutralButton(R.string.cancel, null)
        if (from == "onBackPressed") {
            // finishAffinity closes every activity of this task, which leaves the app.
            builder.setNegativeButton(R.string.exit) { _, _ -> activity.finishAffinity() }
        }
        builder.show()
    }

    fun themeColor(activity: Activity, themeColor: ThemeColor) {
        val names = activity.resources.getStringArray(R.array.theme_color_names)
        val colors = activity.resources.getStringArray(R.array.theme_colors)
        // Each name gets a bullet, and the span from 0 to 1 colours only that bullet. names and
        // colors must be the same length, because colors[which] is the colour picked.
        val items = Array<CharSequence>(names.size) {
            SpannableString("\u25CF  " + names[it]).apply { setSpan(ForegroundColorSpan(Color.parseColor(colors[it])), 0, 1, 0) }
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.theme_color)
            .setItems(items) { _, which -> themeColor.onThemeColor(colors[which]) }
            .show()
    }

    /** The font list with height and spacing bars for the reading text. */
    fun fontStyle(activity: Activity, fontStyle: FontStyle, preview: TextView?, type: Int) {
        val preferences = SharedPreferenceUtility.getInstance(activity)
        val view = activity.layoutInflater.inflate(R.layout.dialog_font_style, null)
        fontStyleAdapter = FontStyleAdapter(activity, activity.resources.getStringArray(R.array.font_names).toList(),
            activity.resources.getStringArray(R.array.font_files).toList(), fontStyle)
        view.findViewById<RecyclerView>(R.id.fontRecyclerView).adapter = fontStyleAdapter
        view.findViewById<SeekBar>(R.id.fontHeight).apply {
            // The bar starts at 12sp: a stored 18 gives progress 6, and progress 6 sends 6 + 12 =
            // 18f back.
            progress = preferences.getFloat("font_height", 18f).toInt() - 12
            // SeekBarListener passes on only changes the user makes, so setting progress here
            // fires no callback.
            setOnSeekBarChangeListener(SeekBarListener { fontStyle.onFontHeight(it + 12f) })
        }
        view.findViewById<SeekBar>(R.id.fontSpacing).apply {
            // The stored spacing is cut to a whole number for the bar.
            progress = preferences.getFloat("font_spacing", 0f).toInt()
            setOnSeekBarChangeListener(SeekBarListener { fontStyle.onFontSpacing(it.toFloat()) })
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.font_style)
            .setView(view)
            .setPositiveButton(R.string.done, null)
            .show()
    }

    /** Sets the stored reading font ("dialog_font_style" in assets/fonts), "font_height" and "font_spacing" on [textView]. */
    fun applyFont(context: Context, textView: TextView) {
        val preferences = SharedPreferenceUtility.getInstance(context)
        // Falls back to the first font file when none is stored.
        textView.typeface = Typeface.createFromAsset(context.assets, "fonts/" +
            preferences.getString("dialog_font_style", context.resources.getStringArray(R.array.font_files)[0]))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, preferences.getFloat("font_height", 18f))
        // Adds font_spacing pixels between lines and leaves the multiplier at 1.
        textView.setLineSpacing(preferences.getFloat("font_spacing", 0f), 1f)
    }

    fun getFontStyleAdapter(): FontStyleAdapter? = fontStyleAdapter

    fun nightModeDialog(activity: Activity, nightMode: NightMode) {
        val preferences = SharedPreferenceUtility.getInstance(activity)
        // The state is read once when the dialog opens, so the button switches it to the opposite
        // of that.
        val on = preferences.getBoolean("nightModeOn")
        AlertDialog.Builder(activity)
            .setTitle(R.string.night_mode)
            .setMessage(if (on) R.string.msg_night_mode_off else R.string.msg_night_mode_on)
            .setPositiveButton(if (on) R.string.turn_off else R.string.turn_on) { _, _ ->
                preferences.putBoolean("nightModeOn", !on)
                nightMode.onNightModeSelected()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun notificationDialog(activity: Activity, notificationTime: NotificationTime) {
        val preferences = SharedPreferenceUtility.getInstance(activity)
        // Defaults to 8:00. The false shows a 12-hour clock.
        TimePickerDialog(activity, { _, hour, minute -> notificationTime.onNotification(hour, minute) },
            preferences.getInt("localNotificationHour", 8), preferences.getInt("localNotificationMinute", 0), false).show()
    }

    /** After a confirm, the reading and look settings go back to their defaults (the theme to the server's). */
    fun resetMenu(activity: Activity, resetApp: ResetApp) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.reset)
            .setMessage(R.string.msg_reset)
            .setPositiveButton(R.string.reset) { _, _ ->
                val preferences = SharedPreferenceUtility.getInstance(activity)
                // If no server default is stored, null removes the key, so setToolBarColor falls
                // back to "#2089F6".
                preferences.putString("themeColor", preferences.getString("defaultThemeColor", null))
                preferences.putString("themeStatusColor", preferences.getString("defaultThemeStatusColor", null))
                // Removing these keys makes every getter return its default again, from the font
                // to the last book and chapter.
                preferences.remove("tempThemeColor", "tempThemeStatusColor", "nightModeOn", "font_type", "dialog_font_style",
                    "font_height", "font_spacing", "bookName", "bookNumber", "bookNameOld", "chapterNumber")
                resetApp.onResetApp()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Forwards only changes the user makes to onChange; the start and stop of a touch are ignored.
     */
    private class SeekBarListener(val onChange: (Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) onChange(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }
}
