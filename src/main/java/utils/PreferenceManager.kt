package utils

import com.blankj.utilcode.util.SPUtils

/**
 * The app's one preference store, on blankj's default SPUtils file, so a value put under a key
 * through any of these methods reads back through the others.
 */
class PreferenceManager private constructor() {

    val preferences: SPUtils = SPUtils.getInstance()

    fun put(key: String, value: Boolean) = preferences.put(key, value)

    fun put(key: String, value: Int) = preferences.put(key, value)

    fun put(key: String, value: String) = preferences.put(key, value)

    fun putBoolean(key: String, value: Boolean) = preferences.put(key, value)

    fun setPreference(key: String, value: Boolean) = preferences.put(key, value)

    fun putInt(key: String, value: Int) = preferences.put(key, value)

    fun putIntValue(key: String, value: Int) = preferences.put(key, value)

    fun putString(key: String, value: String) = preferences.put(key, value)

    fun putStringValue(key: String, value: String) = preferences.put(key, value)

    fun save(key: String, value: String) = preferences.put(key, value)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getString(key: String): String = preferences.getString(key)

    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue)

    fun getStringValue(key: String): String = preferences.getString(key)

    fun get(key: String, defaultValue: String): String = preferences.getString(key, defaultValue)

    companion object {
        private val shared by lazy { PreferenceManager() }

        @JvmStatic
        fun getInstance(): PreferenceManager = shared
    }
}
