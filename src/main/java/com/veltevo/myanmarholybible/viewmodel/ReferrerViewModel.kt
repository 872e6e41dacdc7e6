/*
 * Hands a referrer report to the API that ApiClient builds for the app context. It returns the
 * Retrofit Call unsent, so the caller must enqueue or execute it and handle a null.
 */
package com.veltevo.myanmarholybible.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.model.Referrer
import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class ReferrerViewModel(application: Application) : AndroidViewModel(application) {
    fun putReferrer(
        platform: String, deviceUdid: String?, packageName: String, referrer: String,
        appType: String, appVersion: String
    ): Call<Referrer>? = ApiClient.getApi(getApplication())
        .putReferrer(platform, deviceUdid, packageName, referrer, appType, appVersion)
}
