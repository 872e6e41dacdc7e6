/*
 * Fetches the image list for appId through the shared API client; the returned Call still has to
 * be enqueued or executed.
 */
package com.veltevo.myanmarholybible.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.model.ImagesData
import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class ImagesViewModel(application: Application) : AndroidViewModel(application) {
    fun fetchImages(appId: String): Call<ImagesData>? = ApiClient.getApi(getApplication()).fetchImages(appId)
}
