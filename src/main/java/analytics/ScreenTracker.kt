package analytics

import com.blankj.utilcode.util.LogUtils

/**
 * Notes in the log each time a screen's view is created.
 */
object ScreenTracker {
    fun track() {
        LogUtils.d("ScreenTracker", "screen view")
    }
}
