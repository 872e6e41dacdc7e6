package com.veltevo.myanmarholybible.model

/**
 * The reply to a push-device registration or a push-viewed report.
 */
data class DeviceGCM(
    val result: String,
    val message: String?
)
