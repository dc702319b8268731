/*
 * Reacts to cart fetch states. A successful cart with items opens the response's link and saves
 * its products to the basket store. A successful empty cart shows a dialog. An unsuccessful
 * response or a failed request shows the resource message, and a failure is also logged. The
 * activity's needsRefresh flag gates both the link and the dialog, so each runs only while the
 * flag is false.
 */
package app.ui

import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CartResponse
import app.basket.BasketStore
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import resource.ResourceState.Status

class CartResultObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        state as ResourceState<*>
        when (state.status) {
            Status.SUCCESS -> {
                val response = state.data as CartResponse?
                if (response?.isSuccess == true) {
                    if (response.total_quantity_in_cart > 0) {
                        // The link is handled once and the flag is then set, so later results with
                        // items only save their products.
                        if (!activity.needsRefresh) {
                            app.util.AppUtils.handleLinkResponse(response.link, activity, null)
                            activity.needsRefresh = true
                        }
                        // Products are saved on every successful non-empty result, whatever the
                        // flag says.
                        BasketStore.saveProducts(response.products)
                    } else {
                        // The dialog does not set needsRefresh, so it can appear again on each
                        // empty result.
                        if (!activity.needsRefresh) {
                            val dialog = MaterialDialog(activity)
                            dialog.title(text = activity.translations.cart_goto_chart_btn)
                            dialog.message(text = activity.translations.common_cart_count_none_text)
                            dialog.positiveButton(R.string.okay)
                            dialog.show()
                        }
                    }
                } else {
                    // This branch is reached when the response is null or isSuccess is not true.
                    app.util.AppUtils.showResourceMessage(state, activity)
                }
            }

            Status.FAILED -> {
                LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
