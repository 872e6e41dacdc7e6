package com.veltevo.myanmarholybible

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings

import com.google.android.finsky.externalreferrer.GetInstallReferrerService
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltevo.myanmarholybible.activity.SplashActivity
import com.veltevo.myanmarholybible.database.DBHelper
import com.veltevo.myanmarholybible.utils.SharedPreferenceUtility
import com.veltevo.myanmarholybible.utils.Utility

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

import java.net.URL
import java.time.Duration

/** Runs the app as the launcher would, against the stub API server of stubs/ on this machine. */
object AppRunner {
    private const val SERVER = "http://localhost:8765/"
    /**
     * Lazy, so all tests in one JVM share a single server; the shutdown hook stops it when the run
     * ends.
     */
    private val server: Process? by lazy {
        val process = ProcessBuilder("java", "stubs/ApiServer.java", "8765").inheritIO().start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val end = System.currentTimeMillis() + 30000
        // Polls a cheap endpoint until the server answers, failing after 30 s or as soon as the
        // process has exited.
        while (runCatching { URL(SERVER + "received?path=referrer").readText() }.isFailure) {
            check(System.currentTimeMillis() < end && process.isAlive) { "API server did not start" }
            Thread.sleep(100)
        }
        process
    }

    /** Starts the server once per run, gives the device an id and a Play Store that reports [referrer]. */
    fun device(referrer: String = "") {
        // Reading the lazy property starts the server on first use only.
        server
        val app = RuntimeEnvironment.getApplication()
        // A new id on every call, so tests never report the same device id to the server.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
        // The referrer client binds to this package and action; installing the package, the
        // service and its filter lets that bind resolve to a local service returning [referrer].
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName
            @Suppress("DEPRECATION")
            versionCode = 90000000
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store,
            IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, GetInstallReferrerService(referrer))
    }

    val prefs get() = SharedPreferenceUtility.getInstance(RuntimeEnvironment.getApplication())

    /** The stored verses of the day. */
    fun verses() = DBHelper(RuntimeEnvironment.getApplication()).apply { openDatabase(); createTable() }.getAllVerseOfDayList()

    /** What the server received on [path], oldest first. */
    fun received(path: String): List<Map<String, String>> =
        Gson().fromJson<List<Map<String, String>>>(URL("${SERVER}received?path=$path").readText(),
            object : TypeToken<List<Map<String, String>>>() {}.type)

    /** Runs the main looper until [condition] holds, failing after [seconds]. */
    fun waitFor(seconds: Long = 10, condition: () -> Boolean) {
        // Idles the main looper and also sleeps real time, so network and database threads can
        // finish and post back.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [millis]. */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        // Goes through waitFor so the looper keeps running for the whole period.
        waitFor { System.currentTimeMillis() > end }
    }

    /** Clicks [view] and runs what the click posted. */
    fun click(view: android.view.View) {
        view.performClick()
        // 50 ms lets posted runnables and short delays run before the caller asserts.
        settle(50)
    }

    /** Launches SplashActivity as the launcher would. */
    fun splash(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()

    /** Launches SplashActivity and follows it to Home once the settings arrived. */
    fun launch(): Activity {
        val splash = splash()
        // Offline, the splash never gets a config, so waiting on either case avoids a timeout.
        waitFor { splash.appConfig != null || !Utility.isOnline(splash) }
        return follow(splash)
    }

    /** Starts the activity that [from] started, as the system would. */
    fun <T : Activity> follow(from: Activity): T {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is kept once found.
        waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Play's in-app update service: the update library's own fake, handed out by the factory. */
    @Implements(AppUpdateManagerFactory::class)
    class UpdateService {
        companion object {
            /**
             * A test may preset the fake before launch; otherwise the first factory call creates
             * and keeps one.
             */
            var manager: FakeAppUpdateManager? = null

            @JvmStatic
            @Implementation
            fun create(context: android.content.Context): AppUpdateManager =
                manager ?: FakeAppUpdateManager(context).also { manager = it }

            /**
             * Clears the fake between tests so one test's state does not reach the next.
             */
            @JvmStatic
            @Resetter
            fun reset() {
                manager = null
            }
        }
    }
}
