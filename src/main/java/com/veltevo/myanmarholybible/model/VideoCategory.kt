/*
 * A named category with its videos, as one entry of the videos reply.
 */
package com.veltevo.myanmarholybible.model

data class VideoCategory(
    val category_name: String,
    val videos: List<Video>
)
