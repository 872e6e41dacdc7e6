/*
 * Gets the hour (0–23) and minute picked for the daily notification.
 */
package com.veltevo.myanmarholybible.interfaces

interface NotificationTime {
    fun onNotification(hour: Int, minute: Int)
}
