package utils

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Colours a screen's status bar; blankj's BarUtils does the work.
 */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        BarUtils.setStatusBarColor(activity, color)
    }
}
