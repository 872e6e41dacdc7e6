// Stand-in for Firebase Crashlytics: there is no crash-report service here, so switching
// collection on does nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        @JvmStatic
        fun getInstance() = FirebaseCrashlytics()
    }
}
