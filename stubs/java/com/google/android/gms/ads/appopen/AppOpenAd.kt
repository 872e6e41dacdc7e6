// Stand-in for the app-open ad service: there is no ad server here, so a load never fills.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context

abstract class AppOpenAd {

    /** Shows the ad full screen; [onDismissed] runs when it is closed. */
    abstract fun show(activity: Activity, onDismissed: Runnable)

    interface AppOpenAdLoadCallback {
        fun onAdLoaded(ad: AppOpenAd)
        fun onAdFailedToLoad(error: String)
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, callback: AppOpenAdLoadCallback) =
            callback.onAdFailedToLoad("No fill for $adUnitId")
    }
}
