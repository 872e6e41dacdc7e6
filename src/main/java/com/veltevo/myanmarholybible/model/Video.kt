/*
 * One video of a category; being Serializable, it can go into an Intent extra.
 */
package com.veltevo.myanmarholybible.model

import java.io.Serializable

data class Video(
    val id: String,
    val title: String,
    val description: String,
    val video_url: String,
    val thumbnail_url: String
) : Serializable
