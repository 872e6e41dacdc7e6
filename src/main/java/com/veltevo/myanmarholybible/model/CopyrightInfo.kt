package com.veltevo.myanmarholybible.model

/**
 * Field names match the JSON keys, which Gson maps by field name.
 */
data class CopyrightInfo(
    val copyright_name: String,
    val copyright_url: String
)
