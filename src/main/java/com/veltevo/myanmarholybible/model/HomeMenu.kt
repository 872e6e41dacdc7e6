package com.veltevo.myanmarholybible.model

/**
 * One tile of the home menu; [action] names what a tap does (see HomeAdapter).
 */
data class HomeMenu(
    val title: String,
    val icon: Int,
    val action: String
)
