/*
 * Receives calls from script running in a WebView page and turns each named call into an app
 * action: opening a screen, finishing the host activity, starting a country change, opening an
 * external browser, or reporting checkout, cart and purchase analytics. callFunction dispatches on
 * fname through one when block, and param carries a product id, a URL, a country value or a JSON
 * payload that GsonUtils parses into a checkout, removal or purchase model. The analytics branches
 * share two preferences: LAST_ITEM, which the checkout branches write and the removal branch
 * reads, and SPPARAM_CUSTOMER_ID, which decides whether Adjust events carry a CustomerId.
 * Firebase, Collector and Adjust are each reported under their own conditions, so one call can
 * reach one, two or all three.
 */
package app.webbridge

import analytics.AnalyticsHelper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.util.AppUtils
import cart.TransactionItem
import analytics.Collector
import collector.TrackerProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.analytics.CheckoutModel
import com.app.sefamerve.api.analytics.ItemRemovedFromCartModel
import com.app.sefamerve.api.analytics.ProductAnalyticsModel
import com.app.sefamerve.api.analytics.PurchaseModel
import com.app.sefamerve.api.response.CartResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import storage.Storage
import tracking.CustomParameter
import tracking.DateFormatter
import com.blankj.utilcode.util.GsonUtils
import utils.PreferenceManager
import java.util.Currency
import java.util.Date
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the activity used as Context for intents and finished by the navigation branches, the
 * launcher that opens the login screen for a result, and the view model whose scope runs the
 * country change request.
 */
class WebAppInterface(
    var activity: AppCompatActivity,
    val startForResultLogin: ActivityResultLauncher<Intent>,
    val viewModel: WebViewViewModel
) {

    /**
     * Callable from page script; shows the given text as a short toast.
     */
    @JavascriptInterface
    fun showToast(message: String) {
        ToastUtils.showShort(message)
    }

    @JavascriptInterface
    fun callFunction(fname: String, param: String) {
        LogUtils.d("WEBVIEW_JAVASCRIPT", fname, param)
        when (fname) {
            "dologin" -> {
                // The openbasket flag is written first, so it is already stored when the login
                // screen is launched and this activity is finished.
                PreferenceManager.getInstance().putBoolean("openbasket", true)
                // The activity finishes right after launching, so the WebView screen leaves the
                // back stack while login runs.
                startForResultLogin.launch(Intent(activity, LoginAndRegisterActivity::class.java))
                activity.finish()
            }
            "openCombineList" -> {
            }
            "openCombineDetail" -> {
                // Every non-digit is removed, so a param such as "id-42" becomes "42", and a param
                // with no digits leaves the URL ending in a bare slash.
                val id = param.replace("[^0-9]".toRegex(), "")
                CombineDetailActivity.start(
                    activity,
                    "https://www.shop.example/rest/1.5/product/combines/$id"
                )
            }
            "selectlanguage" -> {
                ActivityUtils.startActivity(ChangeLanguageActivity::class.java)
                activity.finish()
            }
            "openproduct" -> {
                // Unlike openCombineDetail, param is appended to the product URL as it is, with no
                // filtering.
                ProductDetailActivity.launcher.start(
                    activity,
                    "https://www.shop.example/rest/1.5/product/" + param
                )
                activity.finish()
            }
            "changecountry" -> {
                // The country change runs as a request in the view model's scope; unlike the other
                // navigation branches, this one does not finish the activity.
                AppUtils.launchRequest(viewModel.scope, ChangeCountry(viewModel, param))
            }
            "openproductlist" -> {
            }
            "goback" -> {
                // goback and gohome behave the same: each one only finishes this activity.
                activity.finish()
            }
            "gohome" -> {
                activity.finish()
            }
            // region ANALYTICSLER
            "analytics_begin_checkout" -> {
                // If parsing yields null, the !! throws a NullPointerException, and nothing in
                // this branch catches it.
                val paymentInfo = GsonUtils.fromJson(param, CheckoutModel::class.java)!!
                // LAST_ITEM holds the product id only when exactly one product is in the checkout.
                // Zero or several products store "". This runs before the IS_HMS check, so it
                // is written even when analytics is off.
                if (paymentInfo.products.size == 1) {
                    PreferenceManager.getInstance().putString("LAST_ITEM", paymentInfo.products[0].id)
                } else {
                    PreferenceManager.getInstance().putString("LAST_ITEM", "")
                }
                if (AnalyticsHelper.isDisabled) return
                val products = paymentInfo.products
                val items = AnalyticsHelper.INSTANCE.toItemBundles(products, false)
                val bundle = Bundle()
                bundle.putParcelableArrayList("items", items)
                // A missing price counts as 0.0 and a missing quantity as 0, so such a product
                // adds nothing. For example, price 20.0 with quantity 3 plus a product with no
                // price gives 60.0.
                var value = 0.0
                for (item in products) {
                    value += (item.price ?: 0.0) * (item.quantity ?: 0L)
                }
                bundle.putDouble("value", value)
                // The currency comes from the app settings, not from the payload.
                bundle.putString("currency", App.getSettingsResponse().currency_code)
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("begin_checkout", bundle)
            }
            "analytics_checkout" -> {
                // Unlike begin_checkout, this branch does not return when analytics is disabled:
                // only the Firebase events are skipped, and the Collector and Adjust steps below
                // still run.
                val paymentInfo = GsonUtils.fromJson(param, CheckoutModel::class.java)!!
                if (paymentInfo.products.size == 1) {
                    PreferenceManager.getInstance().putString("LAST_ITEM", paymentInfo.products[0].id)
                } else {
                    PreferenceManager.getInstance().putString("LAST_ITEM", "")
                }
                LogUtils.d("robinrobinrobin", paymentInfo.toString())
                if (!AnalyticsHelper.isDisabled) {
                    val items = AnalyticsHelper.INSTANCE.toItemBundles(paymentInfo.products, false)
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("items", items)
                    // step is the checkout step sent by the page; it also selects the Adjust
                    // report below.
                    bundle.putLong("checkout_step", paymentInfo.step)
                    bundle.putString("checkout_option", paymentInfo.option)
                    bundle.putString("screenName", "Webview")
                    // The same bundle is logged twice, as checkout_progress and as view_cart.
                    FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("checkout_progress", bundle)
                    FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("view_cart", bundle)
                    LogUtils.d("FirebaseAnalytics", "Checkout", bundle)
                }
                // Collector reporting depends only on this settings flag, not on
                // AnalyticsHelper.isDisabled.
                if (App.getSettingsResponse().collector_v2_on) {
                    val params = HashMap<String, String>()
                    // Common params go in first and the fixed type and data entries are set after
                    // them, so a common param with one of those keys would be replaced in the
                    // HashMap.
                    Collector.addCommonParams(params)
                    params["type"] = "prc"
                    params["data[url]"] = "/buy/"
                    params["data[ref]"] = "/payment/"
                    Collector.send(params)
                }
                // Only step 3 sends an Adjust event; other steps stop after the Firebase and
                // Collector work.
                if (paymentInfo.step == 3L) {
                    val event = AdjustEvent("a3oizg")
                    // Each product id becomes a JSON string element, or JSON null when the id is
                    // missing, so fb_content_id is JSON array text such as ["12","34"].
                    val arrayItemId = JsonArray()
                    var totalRevenue = 0.0
                    paymentInfo.products.forEach { item ->
                        arrayItemId.add(if (item.id == null) JsonNull.INSTANCE else JsonPrimitive(
                            item.id.toString()
                        ))
                        // This adds price × quantity per product. For example, one 49.9 and one
                        // 10.0 give 59.9.
                        totalRevenue += (item.price ?: 0.0) * (item.quantity ?: 0L)
                    }
                    event.addPartnerParameter("fb_content_type", "product")
                    event.addPartnerParameter("fb_content_id", arrayItemId.toString())
                    event.addPartnerParameter("_valueToSum", totalRevenue.toString())
                    event.addPartnerParameter("fb_currency", App.getSettingsResponse().currency_code)
                    // A customer id of 0 or below, including the default when none is stored,
                    // leaves CustomerId out, but the event is still tracked.
                    val customerId = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                    if (customerId > 0) {
                        event.addPartnerParameter("CustomerId", customerId.toString())
                    }
                    Adjust.trackEvent(event)
                }
            }
            "add_shipping_info" -> {
            }
            "analytics_add_paymentinfo" -> {
                // Parsing, LAST_ITEM and value follow the same rules as analytics_begin_checkout;
                // only the Firebase event name differs.
                val paymentInfo = GsonUtils.fromJson(param, CheckoutModel::class.java)!!
                if (paymentInfo.products.size == 1) {
                    PreferenceManager.getInstance().putString("LAST_ITEM", paymentInfo.products[0].id)
                } else {
                    PreferenceManager.getInstance().putString("LAST_ITEM", "")
                }
                if (AnalyticsHelper.isDisabled) return
                val products = paymentInfo.products
                val items = AnalyticsHelper.INSTANCE.toItemBundles(products, false)
                val bundle = Bundle()
                bundle.putParcelableArrayList("items", items)
                var value = 0.0
                for (item in products) {
                    value += (item.price ?: 0.0) * (item.quantity ?: 0L)
                }
                bundle.putDouble("value", value)
                bundle.putString("currency", App.getSettingsResponse().currency_code)
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("add_payment_info", bundle)
            }
            "analytics_account" -> {
                // For these account and address events the whole event is skipped without a
                // positive stored customer id, unlike the checkout and purchase events, which are
                // sent without it.
                val event = AdjustEvent("5u6wye")
                val customerId = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                if (customerId > 0) {
                    event.addPartnerParameter("CustomerId", customerId.toString())
                    Adjust.trackEvent(event)
                }
            }
            "analytics_adress" -> {
                val event = AdjustEvent("djs2eo")
                val customerId = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                if (customerId > 0) {
                    event.addPartnerParameter("CustomerId", customerId.toString())
                    Adjust.trackEvent(event)
                }
            }
            "analytics_add_to_cart" -> {
            }
            "analytics_remove_cart" -> {
                LogUtils.d("analytics_remove_cart", param)
                // Exceptions from parsing or from reading the removed products, such as a null
                // payload or an empty product list at the first-product read, are caught and
                // logged, so the branch then reports nothing.
                try {
                    val paymentInfo = GsonUtils.fromJson(param, ItemRemovedFromCartModel::class.java)
                    val localLastItem = PreferenceManager.getInstance().preferences.getString("LAST_ITEM", "")
                    // The result of this comparison is not used; only the first product is read
                    localLastItem == (paymentInfo!!.ecommerce.remove.products[0] as ProductAnalyticsModel).id
                    val products = paymentInfo.ecommerce.remove.products
                    val first = products.getOrNull(0)
                    if (first != null) {
                        // AnalyticsHelper receives the whole removed list, while Collector gets
                        // only the first product's id as text.
                        AnalyticsHelper.INSTANCE.removeFromCart(paymentInfo.ecommerce.remove.products)
                        if (paymentInfo.ecommerce.remove.products != null && paymentInfo.ecommerce.remove.products.isNotEmpty())
                            Collector.sendRemoveFromCart((paymentInfo.ecommerce.remove.products.get(0) as ProductAnalyticsModel).id.toString())
                    }
                } catch (e: Exception) {
                    LogUtils.e(e)
                }
            }
            "openExtBrowser" -> {
                try {
                    // Only http and https URIs, compared without regard to case, are opened;
                    // anything else, including a URI with no scheme, is logged and dropped.
                    val uri = Uri.parse(param)
                    val scheme = uri.scheme
                    if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                        LogUtils.e("openExtBrowser", "Unsupported URI scheme: $scheme")
                        return
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = uri
                    // CATEGORY_BROWSABLE limits resolution to activities that accept links coming
                    // from a browser.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // If no activity can handle the intent, the exception is caught and logged
                    // below.
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    LogUtils.e("openExtBrowser", e)
                }
            }

            "analytics_purchase" -> {
                LogUtils.d("analytics_purchase_here", param)
                // A null parse result skips the whole purchase branch, so no Firebase, tracking
                // queue or Adjust event is sent.
                val paymentInfo = GsonUtils.fromJson(param, PurchaseModel::class.java)
                if (paymentInfo != null) {
                    // With no CART_MODEL stored, the cart is empty and no image is copied.
                    val productNewsItem = Storage.get("CART_MODEL", CartResponse::class.java) ?: CartResponse()
                    // For each stored cart product whose product_id text equals a purchase item's
                    // id, that item takes the cart image. For example, cart product 12 with image
                    // A sets image_url A on purchase item "12". Items with no match keep their own
                    // value.
                    productNewsItem.products?.forEach {
                        for (item in paymentInfo.ecommerce.purchase.products) {
                            if (it.product_id.toString() == item.id)
                                item.image_url = it.image
                        }
                    }
                    val purchaseProducts = paymentInfo.ecommerce.purchase.products
                    val actionField = paymentInfo.ecommerce.purchase.actionField
                    // The conversion runs after the image copy, so any copied image_url is already
                    // on the products.
                    val items = AnalyticsHelper.INSTANCE.toItemBundles(purchaseProducts, false)
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("items", items)
                    bundle.putString("transaction_id", paymentInfo.orderId)
                    bundle.putString("affiliation", actionField.affiliation)
                    bundle.putString("tax", actionField.tax)
                    bundle.putString("shipping", actionField.shipping)
                    bundle.putString("coupon", actionField.coupon)
                    bundle.putString("currency", App.getSettingsResponse().currency_code)
                    // value is the revenue sent by the page, not a sum of price × quantity as in
                    // the checkout branches.
                    bundle.putDouble("value", paymentInfo.revenue)
                    LogUtils.d("REVENUE_HERE", paymentInfo.revenue)
                    // The same bundle is logged under two event names.
                    FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("ecommerce_purchase", bundle)
                    FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("purchase", bundle)
                    LogUtils.d("FirebaseAnalytics", "Product Purchased", bundle)
                    val cartActionPurchase = ArrayList<TransactionItem>()
                    // Criteo items are converted to TransactionItem from the id text, the price
                    // and the quantity.
                    for (cartProduct in paymentInfo.ecommerce.purchase.criteo.items) {
                        cartActionPurchase.add(
                            TransactionItem(
                                cartProduct.id.toString(),
                                cartProduct.price,
                                cartProduct.quantity
                            )
                        )
                    }
                    // Transaction confirmation event for the tracking queue
                    val transactionId = paymentInfo.orderId
                    val customParameters = ConcurrentHashMap<String, CustomParameter>()
                    Date()
                    CopyOnWriteArrayList<TransactionItem>()
                    val transactionIdRef = AtomicReference<String>()
                    val currencyRef = AtomicReference<Currency>()
                    AtomicBoolean()
                    // A null orderId only logs a warning; the transaction JSON is then built
                    // without an id field.
                    if (transactionId == null) {
                        AnalyticsHelper.logWarning("Argument transactionId must not be null")
                    } else {
                        transactionIdRef.set(transactionId)
                    }
                    val transactionItems = CopyOnWriteArrayList<TransactionItem>()
                    // Each item is rebuilt from its product's id and price with the item's
                    // quantity into the thread-safe list that is read when the JSON is assembled.
                    for (item in cartActionPurchase) {
                        val product = item.product
                        transactionItems.add(TransactionItem(product.id, product.price, item.quantity))
                    }
                    val currency = Currency.getInstance(App.getSettingsResponse().currency_code)
                    if (currency == null) {
                        AnalyticsHelper.logWarning("Argument currency must not be null")
                    } else {
                        currencyRef.set(currency)
                    }
                    val eventQueue = TrackerProvider.getEventQueue()
                    val date = Date()
                    // On a JSONException the object is set to null, and the enqueue below still
                    // runs with that null.
                    var transactionJson: JSONObject?
                    try {
                        transactionJson = JSONObject()
                        transactionJson.put("event", "trackTransaction")
                        // Fields are added only when present: currency and id only if their
                        // references were set, and the product array only for at least one item. A
                        // full entry holds event, currency, id, product as [{id, price, quantity}]
                        // and timestamp.
                        if (currencyRef.get() != null) {
                            transactionJson.put("currency", currencyRef.get().currencyCode)
                        }
                        if (transactionIdRef.get() != null) {
                            transactionJson.put("id", transactionIdRef.get())
                        }
                        if (transactionItems.isNotEmpty()) {
                            val productArray = JSONArray()
                            for (item in transactionItems) {
                                val productJson = JSONObject()
                                productJson.put("id", item.product.id)
                                productJson.put("price", item.product.price)
                                productJson.put("quantity", item.quantity)
                                productArray.put(productJson)
                            }
                            transactionJson.put("product", productArray)
                        }
                        // The same Date supplies this timestamp and the queue time passed to
                        // enqueue, so the two match.
                        transactionJson.put("timestamp", DateFormatter.format(date))
                        val iterator = ConcurrentHashMap(customParameters).entries.iterator()
                        if (iterator.hasNext()) {
                            val entry = iterator.next()
                            JSONObject()
                            Objects.requireNonNull(entry.value)
                            Objects.requireNonNull(entry.value)
                            throw NullPointerException()
                        }
                    } catch (e: JSONException) {
                        AnalyticsHelper.logError("Error in JSON serialisation", e)
                        transactionJson = null
                    }
                    eventQueue.enqueue(transactionJson, date.time)
                    val event = AdjustEvent("glufby")
                    // Purchase ids are sent twice: as the list's text, such as [12, 34], under
                    // productList, and as a JSON array, such as ["12","34"], under fb_content_id.
                    val array = ArrayList<String>()
                    paymentInfo.ecommerce.purchase.products.forEach {
                        array.add(it.id.toString())
                    }
                    event.addPartnerParameter("productList", array.toString())
                    // Revenue is paired with the settings currency, and orderId is set both as a
                    // partner parameter and as the event's order id.
                    event.setRevenue(paymentInfo.revenue, App.getSettingsResponse().currency_code)
                    event.addPartnerParameter("orderId", paymentInfo.orderId)
                    event.setOrderId(paymentInfo.orderId)
                    event.addPartnerParameter("fb_content_type", "product")
                    val arrayItemId = JsonArray()
                    for (i in array) {
                        arrayItemId.add(if (i == null) JsonNull.INSTANCE else JsonPrimitive(i))
                    }
                    event.addPartnerParameter("fb_content_id", arrayItemId.toString())
                    event.addPartnerParameter("_valueToSum", paymentInfo.revenue.toString())
                    event.addPartnerParameter("fb_currency", App.getSettingsResponse().currency_code)
                    event.addPartnerParameter("fb_country", App.getSettingsResponse().country_code)
                    // As with the step-3 checkout event, CustomerId is added only for a positive
                    // id, and the event is tracked either way.
                    val customerId = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                    if (customerId > 0) {
                        event.addPartnerParameter("CustomerId", customerId.toString())
                    }
                    Adjust.trackEvent(event)
                }
            }

            // endregion
        }
    }
}
