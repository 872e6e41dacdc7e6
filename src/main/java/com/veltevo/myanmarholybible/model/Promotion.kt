package com.veltevo.myanmarholybible.model

/**
 * promotion_enable "1" makes Home show pro_img_url as its centre image, linking to pro_button_url.
 */
data class Promotion(
    val end_time: String,
    val pro_button_url: String,
    val pro_img_url: String,
    val promotion_enable: String,
    val start_time: String
)
