/*
 * Builds, but does not send, the Retrofit call that fetches videos for an app id; the caller runs
 * it and handles a null.
 */
package com.veltevo.myanmarholybible.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.veltevo.myanmarholybible.model.VideoData
import com.veltevo.myanmarholybible.utils.ApiClient

import retrofit2.Call

class VideosViewModel(application: Application) : AndroidViewModel(application) {
    fun fetchVideos(appId: String): Call<VideoData>? = ApiClient.getApi(getApplication()).fetchVideos(appId)
}
