/*
 * Reports through the shared API client that push message pushId was viewed on this device; the
 * Call that comes back still has to be enqueued or executed.
 */
package com.veltevo.myanmarholybible.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.model.DeviceGCM
import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class PushNotificationViewModel(application: Application) : AndroidViewModel(application) {
    fun viewedPushNotification(appId: String, deviceUdid: String?, pushId: String, packageName: String): Call<DeviceGCM>? =
        ApiClient.getApi(getApplication()).viewedPushNotification(appId, deviceUdid, pushId, packageName)
}
