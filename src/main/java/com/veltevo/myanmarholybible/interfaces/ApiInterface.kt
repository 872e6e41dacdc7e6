/*
 * Declares the server calls as Retrofit methods. Each one returns a Call that has not been sent
 * yet, and Gson turns the reply into the named model.
 */
package com.veltevo.myanmarholybible.interfaces

import com.veltevo.myanmarholybible.model.AppData
import com.veltevo.myanmarholybible.model.DeviceGCM
import com.veltevo.myanmarholybible.model.ImagesData
import com.veltevo.myanmarholybible.model.Referrer
import com.veltevo.myanmarholybible.model.VideoData

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's server API, relative to the base URL of R.string.base_url.
 */
interface ApiInterface {

    /**
     * Asks for the settings of the app with id appId.
     */
    @GET("app_settings")
    fun fetchAppData(@Query("app_id") appId: String): Call<AppData>

    /**
     * Sends the device's push token and details as form fields.
     */
    @FormUrlEncoded
    @POST("register_device")
    fun insertGCMId(
        @Field("app_id") appId: String, @Field("platform") platform: String,
        @Field("device_udid") deviceUdid: String?, @Field("device_token") deviceToken: String,
        @Field("device_type") deviceType: String, @Field("is_development") isDevelopment: String,
        @Field("app_name") appName: String, @Field("app_version") appVersion: String,
        @Field("os_version") osVersion: String, @Field("language") language: String,
        @Field("country") country: String, @Field("package_name") packageName: String
    ): Call<DeviceGCM>

    /**
     * Reports that the push message pushId was opened on this device.
     */
    @FormUrlEncoded
    @POST("push_viewed")
    fun viewedPushNotification(
        @Field("app_id") appId: String, @Field("device_udid") deviceUdid: String?,
        @Field("push_id") pushId: String, @Field("package_name") packageName: String
    ): Call<DeviceGCM>

    /**
     * Reports the install referrer. Retrofit leaves out a form field whose value is null, such as
     * a missing deviceUdid.
     */
    @FormUrlEncoded
    @POST("referrer")
    fun putReferrer(
        @Field("platform") platform: String, @Field("device_udid") deviceUdid: String?,
        @Field("package_name") packageName: String, @Field("referrer") referrer: String,
        @Field("app_type") appType: String, @Field("app_version") appVersion: String
    ): Call<Referrer>

    /**
     * Asks for the video categories of appId.
     */
    @GET("videos")
    fun fetchVideos(@Query("app_id") appId: String): Call<VideoData>

    /**
     * Asks for the image list of appId.
     */
    @GET("images")
    fun fetchImages(@Query("app_id") appId: String): Call<ImagesData>
}
