package app.analytics

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppFlavor

/**
 * Shop events for Firebase Analytics; nothing is sent where analytics is off (HMS).
 */
object AnalyticsTracker {

    fun trackAddToCart(productId: String) {
        if (AppFlavor.IS_HMS) return
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
    }
}
