/*
 * Shows a splash layout and schedules a jump to HomeActivity one second later. Meanwhile, if the
 * device is online, it asks AppDataViewModel for a Retrofit call that fetches remote app settings
 * for this app id. The timer and the fetch run independently, so the home screen opens after the
 * delay whether or not the response has arrived. On a successful response whose result is "1",
 * fetchAppConfig copies each setting into SharedPreferenceUtility under fixed string keys, which
 * is how these settings reach the rest of the app. Firebase and Crashlytics are set up at the end
 * of onCreate.
 */
package com.veltevo.myanmarholybible.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.model.AppData
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility
import com.veltevo.myanmarholybible.viewmodel.AppDataViewModel

import java.net.SocketException
import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashActivity : AppCompatActivity() {

    /**
     * Holds the last parsed response body, set inside onResponse and read right after it is set.
     * It stays null when the device is offline, when the request fails, or before the response
     * lands.
     */
    var appConfig: AppData? = null
    /**
     * Created only when fetchAppConfig finds the device online. ViewModelProvider(this) scopes the
     * instance to this activity, so a configuration change reuses the same one.
     */
    private var appConfigViewModel: AppDataViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)

        // Runs before the timer is posted. It only enqueues the request and returns at once, so
        // the network never holds up the splash delay.
        fetchAppConfig()
        Utility.setStatusBarColor(this)

        // Opens HomeActivity after 1000 ms on the main looper, without waiting for the fetch.
        // Preferences written by a late response are therefore seen only by code that reads them
        // after they land.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }, 1000)

        // Lifts every StrictMode thread check for the main thread, so later code on it may touch
        // disk or network without a policy violation.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        // Initialises the default Firebase app from the application context, then turns
        // Crashlytics collection on explicitly.
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Does nothing when Utility.isOnline reports no connection, so an offline launch keeps
     * whatever values earlier runs stored. Otherwise it enqueues the request; the outcome is not
     * returned but written straight into preferences.
     */
    private fun fetchAppConfig() {
        if (Utility.isOnline(this)) {
            appConfigViewModel =
                ViewModelProvider(this)[AppDataViewModel::class.java]
            // input app id
            val call: Call<AppData>? =
                appConfigViewModel?.fetchAppData("com.veltevo.myanmarholybible")
            // enqueue sends the request asynchronously. On Android, Retrofit delivers onResponse
            // and onFailure on the main thread, so the field and preference writes below happen
            // there.
            call!!.enqueue(object : Callback<AppData> {
                override fun onResponse(
                    call: Call<AppData>,
                    response: Response<AppData>
                ) {
                    // Any exception thrown while reading the body or writing preferences lands in
                    // one of the catches below and is only printed. A partly stored configuration
                    // is therefore possible: keys written before the failure keep their new
                    // values, and later keys keep their old ones.
                    try {
                        // A non-2xx status skips every write, leaving previously stored values in
                        // place.
                        if (response.isSuccessful) {
                            appConfig = response.body()
                            // Only a result of "1" counts as valid data; any other value leaves
                            // all preferences untouched. Each nested field below is read with safe
                            // calls, so a missing section passes null to putString instead of
                            // throwing.
                            if (appConfig!!.result.contentEquals("1")) {
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "isShowMP3",
                                        appConfig?.data?.bible_audio_info?.is_show_mp3_audio
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "isTextToSpeechAvailable",
                                        appConfig?.data?.bible_audio_info?.is_text_to_speech_available_android
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "languageCode",
                                        appConfig?.data?.bible_audio_info?.text_to_speech_language_code_android
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "audioPath",
                                        appConfig?.data?.bible_audio_info?.audio_basepath
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("ShareTheApp", appConfig?.data?.app_shareapp_link)
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "audioPathType",
                                        appConfig?.data?.bible_audio_info?.audio_basepath_type
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "defaultThemeColor",
                                        appConfig?.data?.app_theme_color
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "defaultThemeStatusColor",
                                        appConfig?.data?.app_status_theme_color
                                    )
                                // themeColor is seeded from the server only while it is empty, and
                                // getString falls back to "" when the key is missing. Once it is
                                // set, later launches keep it. defaultThemeColor above, by
                                // contrast, is rewritten on every valid response.
                                if (SharedPreferenceUtility.getInstance(this@SplashActivity)
                                        .getString("themeColor", "")!!
                                        .isEmpty()
                                ) {
                                    SharedPreferenceUtility.getInstance(this@SplashActivity)
                                        .putString(
                                            "themeColor",
                                            appConfig?.data?.app_theme_color
                                        )
                                }
                                // Same seeding rule for the status-bar colour: it is written only
                                // while themeStatusColor is still empty.
                                if (SharedPreferenceUtility.getInstance(this@SplashActivity)
                                        .getString("themeStatusColor", "")!!
                                        .isEmpty()
                                ) {
                                    SharedPreferenceUtility.getInstance(this@SplashActivity)
                                        .putString(
                                            "themeStatusColor",
                                            appConfig?.data?.app_status_theme_color
                                        )
                                }
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("push_appid", appConfig?.data?.push_appid)
                                /* Google Ads */
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adInterstitialGoogle",
                                        appConfig?.data?.ads_google_interstitial_id_android
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adBannerGoogle",
                                        appConfig?.data?.ads_google_banner_id_android
                                    )
                                /*  Facebook Ads */
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adInterstitialFacebook",
                                        appConfig?.data?.ads_facebook_interstitial_id_android
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adBannerFacebook",
                                        appConfig?.data?.ads_facebook_banner_id_android
                                    )
                                /* App Open ads */
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "openAppId",
                                        appConfig?.data?.ads_google_openApp_id_android
                                    )
                                /* Native Ads */
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "ads_google_native_id_android",
                                        appConfig?.data?.ads_google_native_id_android
                                    )

                                /* Local notification*/
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "notificationTitle",
                                        appConfig?.data?.notification_title
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "isLocalNotificationAvailableNew",
                                        appConfig?.data?.is_notification_available
                                    )
                                /* Ad Type */
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adTypeNew",
                                        appConfig?.data?.ads_Type
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "adDurationNew`",
                                        appConfig?.data?.ads_duration
                                    )
                                // CopyRight
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "copyRightName",
                                        appConfig?.data?.copyright_info?.copyright_name
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "copyRightUrl",
                                        appConfig?.data?.copyright_info?.copyright_url
                                    )

                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("quoteAppId", appConfig?.data?.image_app_id)
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("videosAppId", appConfig?.data?.video_app_id)
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("wallpaperAppId", appConfig?.data?.wallpaper_cat_id)

                            /* Promotion Data */
                            SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "promotion_enable",
                                        appConfig?.data?.promotion?.promotion_enable
                                    )
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("pro_img_url", appConfig?.data?.promotion?.pro_img_url)
                                // Logs the promotion image URL to standard output.
                                System.out.println("Promotion Image Url " + appConfig?.data?.promotion?.pro_img_url)

                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString(
                                        "pro_button_url",
                                        appConfig?.data?.promotion?.pro_button_url
                                    )
                                // The promotion start and end times are stored as the raw strings
                                // received. No parsing or range check happens here.
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("start_time", appConfig?.data?.promotion?.start_time)
                                SharedPreferenceUtility.getInstance(this@SplashActivity)
                                    .putString("end_time", appConfig?.data?.promotion?.end_time)

                            }
                        }
                    } catch (e: SocketTimeoutException) {
                        e.printStackTrace()
                    } catch (e: SocketException) {
                        e.printStackTrace()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // Network and conversion failures reach this callback, which ignores them. The app
                // then runs on whatever settings were stored before.
                override fun onFailure(call: Call<AppData>, t: Throwable) {

                }

            })
        }
    }
}
