package com.veltevo.myanmarholybible.model

/**
 * The videos reply: result "1" means data holds the categories of the asked app id.
 */
data class VideoData(
    val result: String,
    val data: List<VideoCategory>?
)
