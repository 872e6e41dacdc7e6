package com.veltevo.myanmarholybible.interfaces

/**
 * Utility.nightModeDialog calls this after the preference is written, so reading it gives the new
 * value.
 */
interface NightMode {
    /** Called after "nightModeOn" has been switched. */
    fun onNightModeSelected()
}
