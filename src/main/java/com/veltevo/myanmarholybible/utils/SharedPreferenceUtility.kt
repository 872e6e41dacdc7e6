package com.veltevo.myanmarholybible.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences file. A null string value removes its key.
 */
class SharedPreferenceUtility private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("bible_preferences", Context.MODE_PRIVATE)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    /**
     * apply writes to disk in the background, but reads see the new value at once. Putting null
     * removes the key.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun putFloat(key: String, value: Float) = preferences.edit().putFloat(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * All the keys go in one edit, so they are removed together.
     */
    fun remove(vararg keys: String) = preferences.edit().apply { keys.forEach { remove(it) } }.apply()

    companion object {
        // The framework keeps one SharedPreferences object per file, so a new wrapper per call is
        // cheap and always reads the current values.
        fun getInstance(context: Context) = SharedPreferenceUtility(context)
    }
}
