package com.veltevo.myanmarholybible.model

import com.veltevo.myanmarholybible.entity.ImagesDetails

/**
 * The images reply: result "1" means data holds the images of the asked app id.
 */
data class ImagesData(
    val result: String,
    val data: List<ImagesDetails>?
)
