/*
 * Wraps one blankj SPUtils store behind a single shared instance; all reads and writes go through
 * getInstance.
 */
package utils

import com.blankj.utilcode.util.SPUtils

/**
 * The app's one preference store, on blankj's default SPUtils file.
 */
class PreferenceManager private constructor() {

    val preferences: SPUtils = SPUtils.getInstance()

    fun putBoolean(key: String, value: Boolean) = preferences.put(key, value)

    fun putInt(key: String, value: Int) = preferences.put(key, value)

    fun putString(key: String, value: String) = preferences.put(key, value)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getString(key: String): String = preferences.getString(key)

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue)

    companion object {
        // Built on the first getInstance call; the default lazy is synchronized, so concurrent
        // first calls still share one instance.
        private val shared by lazy { PreferenceManager() }

        @JvmStatic
        fun getInstance(): PreferenceManager = shared
    }
}
