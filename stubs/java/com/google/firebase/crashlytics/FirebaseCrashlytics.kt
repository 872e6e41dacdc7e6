// Stand-in for Firebase Crashlytics: there is no crash-report service here. It keeps, per install,
// whether collection was switched on, as the real one does.
package com.google.firebase.crashlytics

import com.google.firebase.FirebaseApp

class FirebaseCrashlytics private constructor() {

    private val preferences
        get() = FirebaseApp.getInstance().applicationContext.getSharedPreferences("firebase_crashlytics", 0)

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) =
        preferences.edit().putBoolean("collection_enabled", enabled).apply()

    fun isCrashlyticsCollectionEnabled(): Boolean = preferences.getBoolean("collection_enabled", false)

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseCrashlytics()
    }
}
