package analytics

import android.os.Bundle
import com.app.sefamerve.App
import com.app.sefamerve.api.analytics.ProductAnalyticsModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppFlavor

/**
 * Turns the web pages' product reports into Firebase Analytics item bundles and logs the cart
 * events and tracking warnings the web bridge raises.
 */
object AnalyticsHelper {

    /** The web bridge reaches this object as INSTANCE. */
    val INSTANCE: AnalyticsHelper
        get() = this

    /** Analytics are off where Google services are missing (the HMS flag). */
    val isDisabled: Boolean
        get() = AppFlavor.IS_HMS

    /** One bundle per product; indexed adds each item's position. */
    @JvmStatic
    fun toItemBundles(products: List<ProductAnalyticsModel>, indexed: Boolean): ArrayList<Bundle> {
        val items = ArrayList<Bundle>()
        products.forEachIndexed { index, product ->
            val item = Bundle()
            item.putString(FirebaseAnalytics.Param.ITEM_ID, product.id)
            item.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            item.putDouble(FirebaseAnalytics.Param.PRICE, product.price ?: 0.0)
            item.putLong(FirebaseAnalytics.Param.QUANTITY, product.quantity ?: 0L)
            if (indexed) {
                item.putLong(FirebaseAnalytics.Param.INDEX, index.toLong())
            }
            items.add(item)
        }
        return items
    }

    /** Logs remove_from_cart with the products' items, unless analytics is off. */
    @JvmStatic
    fun removeFromCart(products: List<ProductAnalyticsModel>) {
        if (AppFlavor.IS_HMS) return
        val bundle = Bundle()
        bundle.putParcelableArrayList("items", toItemBundles(products, false))
        bundle.putString("currency", App.getSettingsResponse().currency_code)
        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("remove_from_cart", bundle)
    }

    @JvmStatic
    fun logWarning(message: String) {
        LogUtils.w("AnalyticsHelper", message)
    }

    @JvmStatic
    fun logError(message: String, error: Throwable) {
        LogUtils.e("AnalyticsHelper", message, error)
    }
}
