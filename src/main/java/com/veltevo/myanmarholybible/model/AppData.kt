package com.veltevo.myanmarholybible.model

/**
 * The app-settings reply: result "1" means data holds this app's settings.
 */
data class AppData(
    val result: String,
    val data: Data
)
