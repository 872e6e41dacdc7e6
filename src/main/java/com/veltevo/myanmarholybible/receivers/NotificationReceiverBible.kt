/*
 * Posts the daily verse notification. It opens DBHelper, reads the stored verses, and picks one
 * from the day of the year, so every trigger on the same day picks the same verse. The text is the
 * verse followed by its reference. The title comes from the stored "notificationTitle", or the app
 * name when that is empty. The notification always uses one id, so each new one replaces the last.
 */
package com.veltevo.myanmarholybible.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.activity.VerseOfTheDayActivity
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility

import java.util.Calendar

/**
 * Fired by the daily alarm: posts a notification with one of the stored verses of the day, chosen
 * by the day of the year. A tap opens the verse-of-the-day screen.
 */
class NotificationReceiverBible : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val dbHelper = DBHelper(context)
        dbHelper.openDatabase()
        dbHelper.createTable()
        val verses = dbHelper.getAllVerseOfDayList()
        // Returning here when there are no verses also keeps the modulo below from dividing by
        // zero.
        if (verses.isEmpty()) return
        // DAY_OF_YEAR runs from 1 to 366. With 30 verses, day 45 gives 45 % 30 = 15, which picks
        // verses[15].
        val verse = verses[Calendar.getInstance()[Calendar.DAY_OF_YEAR] % verses.size]
        // book_Id is one-based, while the list index starts at 0.
        val bookTitle = dbHelper.getBooks()[verse.book_Id!! - 1].title
        val title = SharedPreferenceUtility.getInstance(context).getString("notificationTitle", "")
            .takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.app_name)

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Creating a channel whose id already exists does not
        // reset it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.verse_of_the_day), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // With the fixed request code 103 and FLAG_UPDATE_CURRENT, the same pending intent is
        // reused each day; from Android 12 on, a pending intent must declare whether it is
        // mutable.
        val pendingIntent = PendingIntent.getActivity(context, 103, Intent(context, VerseOfTheDayActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val text = "${verse.content} ($bookTitle ${verse.chapter}:${verse.verse!!.replace("--", "-")})"
        // The fixed NOTIFICATION_ID makes each day's notification replace the previous one.
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_jesus_light)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build())
    }

    companion object {
        const val CHANNEL_ID = "verse_of_the_day"
        const val NOTIFICATION_ID = 101
    }
}
