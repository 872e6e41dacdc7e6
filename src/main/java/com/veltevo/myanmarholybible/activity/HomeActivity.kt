/*
 * Runs the Bible app's home screen. It binds the layout, builds the menu list and applies day or
 * night colours from shared preferences each time the activity resumes. On a launch where the
 * verse-of-the-day table is empty, it fills that table from a bundled JSON asset on a background
 * coroutine. It also registers the Firebase push token, reports opened push notifications, shows
 * festival dialogs and checks for flexible Play updates between onStart and onStop. Settings
 * dialogs opened through Utility call back into its ThemeColor, FontStyle, NightMode,
 * NotificationTime and ResetApp methods, which save preferences and then redraw the theme or the
 * menu.
 */
package com.veltevo.myanmarholybible.activity

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.adapter.HomeAdapter
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.databinding.ActivityHomeBinding
import com.veltevo.myanmarholybible.databinding.FestivalPushNotificationDialogBinding
import com.veltevo.myanmarholybible.interfaces.FontStyle
import com.veltevo.myanmarholybible.interfaces.NightMode
import com.veltevo.myanmarholybible.interfaces.NotificationTime
import com.veltevo.myanmarholybible.interfaces.ResetApp
import com.veltevo.myanmarholybible.interfaces.ThemeColor
import com.veltevo.myanmarholybible.model.DeviceGCM
import com.veltevo.myanmarholybible.model.GCMDeviceDetailsViewModel
import com.veltevo.myanmarholybible.model.Referrer
import com.veltevo.myanmarholybible.model.VerseModel
import com.veltevo.myanmarholybible.parser.MenuParser
import com.veltevo.myanmarholybible.receivers.NotificationReceiverBible
import com.veltevo.myanmarholybible.utils.OpenAds
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility
import com.veltevo.myanmarholybible.viewmodel.PushNotificationViewModel
import com.veltevo.myanmarholybible.viewmodel.ReferrerViewModel

import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the callback target for every settings dialog it opens, passing itself as both the
 * context and the listener to the Utility dialog helpers.
 */
class HomeActivity : AppCompatActivity(), ThemeColor,
    FontStyle, NightMode, NotificationTime,
    ResetApp {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Replaced by a new adapter on each refreshAdapter call, so it always reflects the current day
     * or night menu.
     */
    private var homeAdapter: HomeAdapter? = null
    /**
     * Opened in onCreate and shared with insertData, which uses it from a background coroutine.
     */
    private var dbHelper: DBHelper? = null
    /**
     * Created in onCreate; apiReferrer uses it later, so the referrer flow must not run before
     * onCreate has set it.
     */
    private var referrerViewModel: ReferrerViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // The layout's click bindings call into ClickHandler, so this must be set before the user
        // can tap the centre image.
        binding.click = ClickHandler()

        referrerViewModel = ViewModelProvider(this)[ReferrerViewModel::class.java]

        dbHelper = DBHelper(this)
        // The database is opened and the table created before the verse-of-the-day list is read,
        // because the query depends on both.
        dbHelper?.openDatabase()
        dbHelper?.createTable()

        val verseList = dbHelper?.getAllVerseOfDayList()
        // Seeds the verse-of-the-day table only when it is empty, so the asset import runs once.
        // GlobalScope keeps the import off the main thread, and the import is not tied to this
        // activity's lifetime.
        if (verseList!!.isEmpty())
        {
            GlobalScope.launch {
                insertData()
            }
        }

        fetchGCMToken()
        showBannerAd()
        festivalNotification()
        refreshAdapter()

        // The referrer is sent only while online and until the "referrer" flag is true. That flag
        // is set only after the server answers with result "1", so any other outcome retries on
        // the next online launch.
        if (Utility.isOnline(this) && SharedPreferenceUtility.getInstance(this).getBoolean("referrer") == false)
        {
            installReferrer()
        }

        // App-open ads run only when the saved ad type is "1", an open-app id is stored and the
        // Application object implements OpenAds. Otherwise this step is skipped silently.
        if (SharedPreferenceUtility.getInstance(this).getString("adTypeNew", "") == "1") {
            val appIdOpenApp = SharedPreferenceUtility.getInstance(this).getString("openAppId", "")
            if (!appIdOpenApp.isNullOrEmpty()) {
                val openAds = application as? OpenAds
                openAds?.showAdIfAvailable(this, object : OpenAds.OnShowAdCompleteListener {
                    override fun onShowAdComplete() {
                    }
                })
            }
        }

    }

    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult.
     */
    private val RC_APP_UPDATE = 11
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Reacts to flexible-update progress. A finished download prompts the user to install, a
     * completed install detaches the listener, and any other status is only logged.
     */
    private val installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                when {
                    state.installStatus() == InstallStatus.DOWNLOADED -> {
                        popupSnackbarForCompleteUpdate()
                    }
                    state.installStatus() == InstallStatus.INSTALLED -> {
                        if (mAppUpdateManager != null) {
                            mAppUpdateManager!!.unregisterListener(this)
                        }
                    }
                    else -> {
                        Log.i("AdsFreeActivity", "InstallStateUpdatedListener: state: " + state.installStatus())
                    }
                }
            }
        }

    /**
     * Shows an indefinite snackbar whose Install action calls completeUpdate, which applies the
     * already downloaded update. It is anchored to the view with id activity_home.
     */
    private fun popupSnackbarForCompleteUpdate() {
        val snackbar: Snackbar = Snackbar.make(findViewById(R.id.activity_home), "New app is ready!", Snackbar.LENGTH_INDEFINITE)

        snackbar.setAction("Install") {
            if (mAppUpdateManager != null) {
                mAppUpdateManager!!.completeUpdate()
            }
        }

        snackbar.setActionTextColor(resources.getColor(R.color.white))
        snackbar.show()
    }

    override fun onStart() {
        super.onStart()

        // A fresh AppUpdateManager is created on every start. The listener is registered here and
        // removed in onStop, so progress callbacks arrive only while the activity is visible.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)

        if (mAppUpdateManager != null) {
            mAppUpdateManager!!.registerListener(installStateUpdatedListener)
        }

        val appUpdateInfoTask = mAppUpdateManager!!.appUpdateInfo

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // A flexible update downloads in the background. Its progress reaches
                // installStateUpdatedListener, and the result of the consent flow comes back
                // through onActivityResult with RC_APP_UPDATE.
                try {
                    mAppUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this@HomeActivity, RC_APP_UPDATE)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Covers an update that finished downloading in an earlier session but was never
                // installed, so the install prompt appears again.
                popupSnackbarForCompleteUpdate()
            } else {
                Log.e("AdsFreeActivity", "checkForAppUpdateAvailability: something else")
            }
        }

    }

    /**
     * Pairs with the registration in onStart, so the listener does not outlive the visible
     * activity.
     */
    override fun onStop() {
        super.onStop()

        if (mAppUpdateManager != null) {
            mAppUpdateManager!!.unregisterListener(installStateUpdatedListener)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_APP_UPDATE) {
            // Only the update request code is handled here. Any result other than RESULT_OK, such
            // as the user cancelling the consent flow, is logged.
            if (resultCode != Activity.RESULT_OK) {
                Log.e("AdsFreeActivity", "onActivityResult: app download failed")
            }
        }
    }

    private fun showBannerAd() {
        if (Utility.isOnline(this) && SharedPreferenceUtility.getInstance(this).getString("adTypeNew", "0") != "1") {
            if (SharedPreferenceUtility.getInstance(this).getString("adTypeNew", "0") == "2") {

            }
        }
    }

    /**
     * Runs only when the activity was opened from a push notification carrying a non-empty
     * pushNotificationId. It reports the view to the server when online, and then, for remote
     * notifications of type "3", shows a dialog built from the intent's title, message and image
     * extras.
     */
    private fun festivalNotification() {
        if (intent.extras != null) {
            if (intent.getBooleanExtra("fromPushNotification", false) && intent.hasExtra("pushNotificationId")) {
                if (!intent.getStringExtra("pushNotificationId").isNullOrEmpty()) {
                    if (Utility.isOnline(this)) {
                        val pushNotificationViewModel = ViewModelProvider(this).get(PushNotificationViewModel::class.java)
                        // The view is reported with the stored push app id, the device's
                        // ANDROID_ID, the notification id and the package name. The server reply
                        // is not used.
                        val call =
                            pushNotificationViewModel.viewedPushNotification(SharedPreferenceUtility.getInstance(
                                this).getString("push_appid", "")!!,
                                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                                intent.getStringExtra("pushNotificationId")!!,
                                "com.veltevo.myanmarholybible")

                        call!!.enqueue(object : Callback<DeviceGCM> {
                            override fun onResponse(call: Call<DeviceGCM>, response: Response<DeviceGCM>) {
                                if (response.isSuccessful) {
                                }
                            }

                            override fun onFailure(call: Call<DeviceGCM>, t: Throwable) {
                            }
                        })
                    }

                    // The festival dialog does not depend on being online; only the view report
                    // does.
                    if (intent.getStringExtra("is_remote_notify") == "1" && intent.getStringExtra("notificationType") == "3") {
                        val dialog = Dialog(this)
                        val dialogBinding: FestivalPushNotificationDialogBinding =
                            DataBindingUtil.inflate(layoutInflater, R.layout.festival_push_notification_dialog, null, false)
                        dialog.setContentView(dialogBinding.root)
                        dialog.show()

                        dialogBinding.txtNotificationTitle.setText(intent.getStringExtra("notificationTitle"))
                        dialogBinding.txtNotificationMessage.setText(intent.getStringExtra("notificationMessage"))
                        // The image extra is asserted non-null, so a type "3" notification must
                        // always carry it. An empty value leaves the dialog's image view
                        // untouched.
                        if (intent.getStringExtra("notificationImage")!!.isNotEmpty()) {
                            Glide.with(this).load(intent.getStringExtra("notificationImage"))
                                .into(dialogBinding.imgNotificationImage)
                        }

                        dialogBinding.txtClose.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the current Firebase messaging token and uploads it only when it differs from the token
     * saved under "gcmToken". The token is saved before the upload, so later launches with the
     * same token skip the upload whatever that upload's outcome was.
     */
    private fun fetchGCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            val token = task.result
            if (SharedPreferenceUtility.getInstance(this).getString("gcmToken", "") != token) {
                SharedPreferenceUtility.getInstance(this).putString("gcmToken", token)
                val deviceType = if (Utility.isTabDevice(this)) "Tablet" else "Phone"
                // On Android N and later, the country comes from the first entry of the
                // configuration's locale list; older versions use the single locale field.
                val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0].country else resources.configuration.locale.country

                if (Utility.isOnline(this)) {
                    val gcmDeviceDetailsViewModel = ViewModelProvider(this).get(GCMDeviceDetailsViewModel::class.java)
                    // Registers the device with the stored push app id, device type, ANDROID_ID,
                    // token, locale details, app name and version string. The response body is not
                    // read.
                    val gcmDeviceCall = gcmDeviceDetailsViewModel.insertGCMId(SharedPreferenceUtility.getInstance(this)
                        .getString("push_appid", "")!!,
                        "1", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
                        token!!, deviceType, Utility.isDevelopment(), resources.getString(R.string.app_name),
                        "1.18.1", Build.VERSION.SDK_INT.toString(),
                        Locale.getDefault().displayLanguage, country,
                        "com.veltevo.myanmarholybible")

                    gcmDeviceCall!!.enqueue(object : Callback<DeviceGCM> {
                        override fun onResponse(call: Call<DeviceGCM>, response: Response<DeviceGCM>) {
                            if (response.isSuccessful) {
                            }
                        }

                        override fun onFailure(call: Call<DeviceGCM>, t: Throwable) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Builds the verse-of-the-day table from the dailyVerse.json asset. Each entry is mapped to a
     * VerseModel with Gson, and its text is filled from the scripture tables before it is
     * inserted. Any exception, including a parse failure, is printed and ends the whole import.
     */
    private fun insertData() {
        try {
            val gson = Gson()
            val jsonString = readJsonFromAssets()
            val jsonArray = JSONArray(jsonString)
            for (i in 0 until jsonArray.length()) {
                val jsonObject: JSONObject = jsonArray.getJSONObject(i)
                val verseModel = gson.fromJson(jsonObject.toString(), VerseModel::class.java)

                // Only entries whose book, chapter and verse exist in the database are inserted;
                // other entries are skipped.
                if (dbHelper?.isVerseExists(verseModel.book_Id, verseModel.chapter, verseModel.verse)!!) {
                    // The stored ids are one-based and getVerse takes zero-based indices. A verse
                    // range keeps only its first number: book 1, chapter 3, verse "16--18" becomes
                    // getVerse(0, 2, 15).
                    val scripture = dbHelper?.getVerse(verseModel.book_Id!! -1, verseModel.chapter!! -1,
                        if (verseModel.verse!!.contains("--")) verseModel.verse!!.split("--")[0].toInt()-1 else verseModel.verse!!.toInt()-1)
                    verseModel.content = scripture
                    dbHelper?.insertVerseOfTheDay(verseModel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the whole asset in a single read into a buffer sized by available(). On IOException it
     * prints the error and returns an empty string; JSONArray cannot parse that string, so
     * insertData's catch ends the import.
     */
    private fun readJsonFromAssets(): String {
        return try {
            val inputStream: InputStream = assets.open("dailyVerse.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Calls Utility.rateUs on Android M and later. The default back handling from super is not
     * invoked here.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utility.rateUs(this, "onBackPressed")
        }
    }

    /**
     * Rebuilds the menu list for the current mode, with MenuParser argument 1 in day mode and 4 in
     * night mode. A new adapter is attached each time instead of updating the existing one.
     */
    private fun refreshAdapter() {
        if (!SharedPreferenceUtility.getInstance(this).getBoolean("nightModeOn")) {
            homeAdapter = HomeAdapter(this, MenuParser().parse(this, 1))
            binding.recyclerView.adapter = homeAdapter
        } else {
            homeAdapter = HomeAdapter(this, MenuParser().parse(this, 4))
            binding.recyclerView.adapter = homeAdapter
        }
        homeAdapter?.notifyDataSetChanged()
    }

    /**
     * Bound to the layout in onCreate as its click handler.
     */
    inner class ClickHandler {
        /**
         * When a promotion is enabled and a promotion image URL is stored, a tap opens the stored
         * promotion button URL in a browser or another viewing app. In every other case the tap
         * opens ReadingActivity.
         */
        fun onImageClicked() {
            if (!SharedPreferenceUtility.getInstance(this@HomeActivity).getString("pro_img_url", "").isNullOrEmpty() &&
                SharedPreferenceUtility.getInstance(this@HomeActivity).getString("promotion_enable", "0") == "1") {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SharedPreferenceUtility.getInstance(this@HomeActivity).getString("pro_button_url", "")))
                startActivity(intent)
            } else {
                startActivity(Intent(this@HomeActivity, ReadingActivity::class.java))
            }
        }
    }

    //Theme Color
    fun updateThemeColor() {
        // Opens the theme colour dialog; the chosen colour comes back through onThemeColor.
        Utility.themeColor(this, this)
    }

    /**
     * Saves the chosen colour and a status-bar colour made by putting alpha E6 before its hex
     * digits: "#2089F6" gives "#E62089F6". The colour must contain "#" or the split index fails.
     * The temp keys copy the values just written, so their defaults are not used here.
     */
    override fun onThemeColor(color: String) {
        SharedPreferenceUtility.getInstance(this).putString("themeColor", color)
        SharedPreferenceUtility.getInstance(this).putString("themeStatusColor", "#E6" + color.split("#")[1])
        SharedPreferenceUtility.getInstance(this).putString("tempThemeColor", SharedPreferenceUtility.getInstance(this).getString("themeColor", "#2089F6")!!)
        SharedPreferenceUtility.getInstance(this).putString("tempThemeStatusColor", SharedPreferenceUtility.getInstance(this).getString("themeStatusColor", "#2554c7")!!)
        if (!SharedPreferenceUtility.getInstance(this).getBoolean("nightModeOn")) {
            updateTheme()
        }
        else
        {
            // In night mode the colour is only saved. It appears once day mode is applied again
            // through updateTheme.
            Toast.makeText(this, resources.getString(R.string.msg_theme_color), Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the theme on every resume, so changes made on other screens show when the user
        // returns here.
        updateTheme()
    }

    /**
     * Applies the day or night palette to the header, bottom bar, list and centre icon. The centre
     * icon's background must be a GradientDrawable or the cast throws. After that, the centre
     * image shows the promotion image when promotions are enabled, and otherwise the light or dark
     * default icon.
     */
    private fun updateTheme() {
        Utility.setStatusBarColor(this)
        if (!SharedPreferenceUtility.getInstance(this).getBoolean("nightModeOn")) {
            binding.frameLayout.setBackgroundColor(Color.parseColor(SharedPreferenceUtility.getInstance(this).getString("themeColor", "#31419E")))
            binding.customBottomBar.setBackgroundColor(Color.parseColor("#FFFFFF"))

            binding.recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))

            val shapeDrawable: GradientDrawable = binding.homeScreenCentreIcon.background.current as GradientDrawable
            shapeDrawable.setColor(Color.parseColor("#FFFFFF"))
            // GradientDrawable takes corner radii as four x/y pairs, in the order top-left,
            // top-right, bottom-right and bottom-left. This array rounds every corner by 30px
            // except bottom-right.
            shapeDrawable.cornerRadii = floatArrayOf(30f, 30f, 30f, 30f, 0f, 0f, 30f, 30f)
            // In day mode, a 10px stroke in the theme colour outlines the white icon background.
            shapeDrawable.setStroke(10, Color.parseColor(SharedPreferenceUtility.getInstance(this).getString("themeColor",
                "#31419E")), 0f, 0f)
        } else {
            binding.frameLayout.setBackgroundColor(Color.parseColor("#171B1E"))
            binding.customBottomBar.setBackgroundColor(Color.parseColor("#313538"))

            binding.recyclerView.setBackgroundColor(Color.parseColor("#313538"))

            val shapeDrawable: GradientDrawable = binding.homeScreenCentreIcon.background.current as GradientDrawable
            shapeDrawable.setColor(Color.parseColor("#313538"))
            shapeDrawable.cornerRadii = floatArrayOf(30f, 30f, 30f, 30f, 0f, 0f, 30f, 30f)
            shapeDrawable.setStroke(10, Color.parseColor("#171B1E"), 0f, 0f)
        }

        if (SharedPreferenceUtility.getInstance(this).getString("promotion_enable", "0") == "1") {
            // The promotion image loads asynchronously, and the light default icon shows until it
            // arrives, whether the app is in day or night mode.
            Glide.with(this)
                .load(SharedPreferenceUtility.getInstance(this).getString("pro_img_url", ""))
                .placeholder(R.drawable.ic_jesus_light)
                .into(binding.homeScreenCentreImage)
        } else {
            if (!SharedPreferenceUtility.getInstance(this).getBoolean("nightModeOn")) {
                binding.homeScreenCentreImage.setImageResource(R.drawable.ic_jesus_light)
            } else {
                binding.homeScreenCentreImage.setImageResource(R.drawable.ic_jesus_dark)
            }
        }
        println("Promotion Url ${SharedPreferenceUtility.getInstance(this).getString("pro_img_url", "")}")
    }

    //Text Style Fun
    fun updateFontStyle() {
        // Opens the font style dialog with this activity as the FontStyle listener.
        Utility.fontStyle(this, this,  null, 1)
    }


    //Font Style
    override fun onFontStyleSelected(position: Int, fontStyle: String) {
        // Saves the selected font's position and name, then refreshes the dialog's list through
        // the adapter that Utility holds so the new selection shows at once.
        SharedPreferenceUtility.getInstance(this).putInt("font_type", position)
        SharedPreferenceUtility.getInstance(this).putString("dialog_font_style", fontStyle)
        Utility.getFontStyleAdapter()?.notifyDataSetChanged()
    }

    override fun onFontHeight(height: Float) {
        SharedPreferenceUtility.getInstance(this).putFloat("font_height", height)
    }

    override fun onFontSpacing(spacing: Float) {
        SharedPreferenceUtility.getInstance(this).putFloat("font_spacing", spacing)
    }


    /**
     * The footer font callbacks of FontStyle have no effect on this screen.
     */
    override fun onFontFooterStyleSelected(position: Int, fontStyle: String) {
    }

    override fun onFooterFontHeight(height: Float) {
    }

    override fun onFooterFontSize() {
    }

    override fun onFooterFontSpacing(spacing: Float) {
    }


    //Night Mode
    fun updateNightMode() {
        Utility.nightModeDialog(this,this)
    }

    /**
     * Both the colours and the menu depend on night mode, so both are rebuilt.
     */
    override fun onNightModeSelected() {
        updateTheme()
        refreshAdapter()
    }

    //Notification
    fun updateNotification()  {
        Utility.notificationDialog(this, this)
    }

    /**
     * Cancels any pending daily-verse alarm, saves the new time and schedules one alarm for the
     * chosen time on the next day. Both PendingIntents use request code 102 and the same receiver,
     * so the cancel matches the alarm set below.
     */
    override fun onNotification(hour: Int, minute: Int) {
        val notifyIntent = Intent(this, NotificationReceiverBible::class.java)
        val notifyPendingIntent: PendingIntent
        // Android 12 and later require a mutability flag on every PendingIntent;
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notifyPendingIntent = PendingIntent.getBroadcast(this, 102, notifyIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            notifyPendingIntent = PendingIntent.getBroadcast(this, 102, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val notifyManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        notifyManager.cancel(notifyPendingIntent)


        SharedPreferenceUtility.getInstance(this).putInt("localNotificationHour", hour)
        SharedPreferenceUtility.getInstance(this).putInt("localNotificationMinute", minute)

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(this, NotificationReceiverBible::class.java)
        val pendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 102, intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }else{
            pendingIntent = PendingIntent.getBroadcast(this, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val calendar = Calendar.getInstance()
        // The alarm always falls on the following day, even when the chosen time is still ahead
        // today. Called at 09:00 on the 10th with 21:30, it fires at 21:30:00 on the 11th. The
        // lenient Calendar rolls month ends over.
        calendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH] + 1
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0


        // On Android M and later, setAndAllowWhileIdle lets the alarm fire in Doze. KitKat to
        // Lollipop use setExact for exact delivery, and older versions use plain set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        } else {
            alarmManager[AlarmManager.RTC_WAKEUP, calendar.timeInMillis] = pendingIntent
        }

        Toast.makeText(this, resources.getString(R.string.msg_notification_time_change),
            Toast.LENGTH_LONG).show()
    }

    //Reset Menu
    fun updateResetMenu()  {
        // Opens the reset dialog; a confirmed reset comes back through onResetApp.
        Utility.resetMenu(this,this)
    }

    /**
     * After a reset, the theme and menu are redrawn from whatever preferences the reset left.
     */
    override fun onResetApp() {
        updateTheme()
        refreshAdapter()
    }

    //InstallReferrer
    private lateinit var referrerClient: InstallReferrerClient
    /**
     * Connects to the Play install referrer service. A successful connection moves on to
     * getReferrerData, which reads the referrer and closes the connection.
     */
    fun installReferrer() {
        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            // Any response code other than OK only ends the connection, so no referrer is read and the flag
            // stays false.
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established
                        getReferrerData()
                    }
                    else -> referrerClient.endConnection()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * Reads the referrer string and uploads it when it is non-empty. The finally block always ends
     * the connection, including after a failed read.
     */
    private fun getReferrerData() {
        try {
            val response = referrerClient.installReferrer
            val referrerUrl = response.installReferrer // source
            if (referrerUrl!!.isNotEmpty()) {
                // send this data to server and check it.
                apiReferrer(referrerUrl)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            referrerClient.endConnection()
        }
    }

    /**
     * Posts the referrer with the platform, device id, package name and version string. The
     * "referrer" flag is set only when the response body's result is "1", which stops
     * installReferrer from running on later launches.
     */
    fun apiReferrer(referrer: String)
    {
        val call = referrerViewModel?.putReferrer("Android", Utility.getDeviceUdid(this), "com.veltevo.myanmarholybible", referrer, "1", "1.18.1")

        call!!.enqueue(object : Callback<Referrer> {
            override fun onResponse(call: Call<Referrer>, response: Response<Referrer>) {
                if (response.isSuccessful) {
                    val responseData = response.body()
                    if (responseData != null && responseData.result.contentEquals("1")) {
                        SharedPreferenceUtility.getInstance(this@HomeActivity).putBoolean("referrer", true)
                    }
                }
            }

            override fun onFailure(call: Call<Referrer>, t: Throwable) {
            }
        })
    }
}
