package com.veltevo.myanmarholybible.utils

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.veltevo.myanmarholybible.R
import com.veltevo.myanmarholybible.interfaces.ApiInterface

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client once, against the base URL of R.string.base_url. Replies are handed
 * to their callbacks on the main thread.
 */
object ApiClient {
    private var apiInterface: ApiInterface? = null

    /**
     * The first client is kept for the app's life, along with the base URL it was built with. The
     * callback executor posts replies to the main looper, so callbacks may touch views.
     */
    fun getApi(context: Context): ApiInterface = apiInterface ?: Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build().create(ApiInterface::class.java).also { apiInterface = it }
}
