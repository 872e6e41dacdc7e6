package com.veltevo.myanmarholybible.utils

import android.app.Activity
import android.app.Application
import android.content.Context

import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The Application class. It keeps one app-open ad (unit id "openAppId"), shows it when asked and
 * one is loaded, then loads the next.
 */
class OpenAds : Application() {

    private var appOpenAd: AppOpenAd? = null

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    /** [onShowAdCompleteListener] is called once the ad is closed, or at once when none is loaded. */
    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            // With no ad ready, a load starts for the next time and the caller goes on at once.
            loadAd(activity)
            onShowAdCompleteListener.onShowAdComplete()
            return
        }
        // Cleared before showing, so the same ad is never shown twice.
        appOpenAd = null
        ad.show(activity) {
            onShowAdCompleteListener.onShowAdComplete()
            loadAd(activity)
        }
    }

    private fun loadAd(context: Context) {
        AppOpenAd.load(context, SharedPreferenceUtility.getInstance(context).getString("openAppId", "")!!,
            object : AppOpenAd.AppOpenAdLoadCallback {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next request starts another load.
                override fun onAdFailedToLoad(error: String) {
                }
            })
    }
}
