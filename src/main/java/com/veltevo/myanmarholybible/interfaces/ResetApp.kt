package com.veltevo.myanmarholybible.interfaces

/**
 * Called only after the user confirms the reset dialog in Utility.resetMenu.
 */
interface ResetApp {
    /** Called after the reading and look settings went back to their defaults. */
    fun onResetApp()
}
