/*
 * Registers this device for push messages through the shared API client. The twelve arguments are
 * passed on unchanged and in the same order. The Call that comes back has not been sent, so the
 * caller must enqueue or execute it.
 */
package com.veltevo.myanmarholybible.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class GCMDeviceDetailsViewModel(application: Application) : AndroidViewModel(application) {
    fun insertGCMId(
        appId: String, platform: String, deviceUdid: String?, deviceToken: String,
        deviceType: String, isDevelopment: String, appName: String, appVersion: String,
        osVersion: String, language: String, country: String, packageName: String
    ): Call<DeviceGCM>? = ApiClient.getApi(getApplication()).insertGCMId(
        appId, platform, deviceUdid, deviceToken, deviceType, isDevelopment, appName,
        appVersion, osVersion, language, country, packageName
    )
}
