/*
 * Fetches the app settings for appId through the shared API client; the returned Call still has to
 * be enqueued or executed.
 */
package com.veltevo.myanmarholybible.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.model.AppData
import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class AppDataViewModel(application: Application) : AndroidViewModel(application) {
    fun fetchAppData(appId: String): Call<AppData>? = ApiClient.getApi(getApplication()).fetchAppData(appId)
}
