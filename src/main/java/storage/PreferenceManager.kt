package storage

import com.blankj.utilcode.util.SPUtils

/**
 * The app's preference store, kept in blankj SPUtils' default file.
 */
class PreferenceManager private constructor() {

    fun getString(key: String, defaultValue: String = ""): String =
        SPUtils.getInstance().getString(key, defaultValue)

    fun putString(key: String, value: String) = SPUtils.getInstance().put(key, value)

    companion object {
        private val instance = PreferenceManager()

        @JvmStatic
        fun getInstance(): PreferenceManager = instance
    }
}
