package com.veltevo.myanmarholybible.model

/**
 * The reply to an install-referrer report: result "1" means the server accepted it.
 */
data class Referrer(
    val result: String,
    val message: String?
)
