package utils

import com.blankj.utilcode.util.SizeUtils

/**
 * Density-independent pixels to pixels for list spacing; blankj's SizeUtils does the work.
 */
object DpUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}
