package app.logging

import com.blankj.utilcode.util.LogUtils

/**
 * Notes for crash reports; with no crash reporting service here they go to the log.
 */
class CrashReporter private constructor() {

    fun log(message: String) {
        LogUtils.e("CrashReporter", message)
    }

    companion object {
        private val instance = CrashReporter()

        fun getInstance(): CrashReporter = instance
    }
}
