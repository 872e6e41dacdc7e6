package com.veltevo.myanmarholybible.model

/**
 * As a data class it gets equals, hashCode, toString and copy built from every constructor
 * property. No property is nullable, so each one must be supplied at construction. Flags,
 * durations and row positions are typed as String, so readers must compare or parse the text
 * themselves.
 */
data class Data(
    val ads_Type: String,
    val ads_duration: String,
    val ads_facebook_banner_id_android: String,
    val ads_facebook_banner_id_ios: String,
    val ads_facebook_interstitial_id_android: String,
    val ads_facebook_interstitial_id_ios: String,
    val ads_google_banner_id_android: String,
    val ads_google_banner_id_ios: String,
    val ads_google_interstitial_id_android: String,
    val ads_google_interstitial_id_ios: String,
    val ads_google_native_id_android: String,
    val ads_google_native_id_ios: String,
    val ads_google_openApp_id_android: String,
    val ads_google_openApp_id_ios: String,
    val app_Audio_Basepath: String,
    val app_Audio_Basepath_Type: String,
    val app_name: String,
    val app_shareapp_link: String,
    val app_status_theme_color: String,
    val app_theme_color: String,
    val app_type_version: String,
    val bibleCategoryId: String,
    val bible_audio_info: BibleAudioInfo,
    val bible_features: String,
    val copyright_info: CopyrightInfo,
    val feedback_email: String,
    val image_app_id: String,
    val is_image_available: String,
    val is_multicategory_available: String,
    val is_notification_available: String,
    val is_quote_available: String,
    val is_show_MP3_Audio: String,
    val is_subscription_enabled: String,
    val is_video_available: String,
    val language_code: String,
    val language_name: String,
    val notification_title: String,
    val promotion: Promotion,
    val push_appid: String,
    val quiz_cat_id: String,
    val quote_app_id: String,
    val short_lang_code: String,
    val show_interstitial_row: String,
    val show_native_ads_row: String,
    val sub_identifier_lifetime: String,
    val sub_identifier_oneyear: String,
    val sub_sharedsecret: String,
    val video_app_id: String,
    val wallpaper_cat_id: String
)
