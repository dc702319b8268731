/*
 * Handles the cart-count load for the product detail screen, showing the progress bar while
 * loading and hiding it on finish or failure. A successful response with at least one item is
 * stored under CART_MODEL and its products are saved to BasketStore, while an empty cart shows a
 * dialog instead. The activity's shouldReload flag, which AddToCartObserver also writes, gates
 * both the link handling and that dialog.
 */
package app.productdetail.handlers

import android.view.View
import android.widget.ProgressBar
import app.basket.BasketStore
import com.afollestad.materialdialogs.MaterialDialog
import app.resource.ResourceState
import storage.Storage
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.CartResponse

class CartCountObserver(private val activity: ProductDetailActivity) : (ResourceState) -> Unit {

    override fun invoke(state: ResourceState) {
        // status: 1 = loading, 2 = finished, 3 = failed
        when (state.status) {
            1 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar.visibility = View.VISIBLE
            }

            2 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar.visibility = View.GONE
                val cartResponse = state.data as CartResponse?

                if (cartResponse != null && cartResponse.isSuccess) {
                    // A quantity of 0 or below falls to the else-if, so an empty cart never
                    // overwrites CART_MODEL or BasketStore.
                    if (cartResponse.total_quantity_in_cart > 0) {
                        Storage.put("CART_MODEL", cartResponse)

                        // The response's link is passed on only while shouldReload is false; with
                        // it true the cart is still stored, but no link is handled.
                        if (!activity.shouldReload) {
                            app.util.AppUtils.handleLinkResponse(cartResponse.link, null, null)
                            activity.shouldReload = false
                        }

                        BasketStore.saveProducts(cartResponse.products)
                    } else if (!activity.shouldReload) {
                        val alertDialogBuilder = MaterialDialog(activity)
                        alertDialogBuilder.title(text = activity.translations.cart_goto_chart_btn)
                        alertDialogBuilder.message(text = activity.translations.common_cart_count_none_text)
                        alertDialogBuilder.positiveButton(R.string.okay, null, null)
                        alertDialogBuilder.show()
                    }
                } else {
                    // A null or unsuccessful response gets the same showResourceMessage call as
                    // status 3, but without the error log.
                    app.util.AppUtils.showResourceMessage(state, activity)
                }
            }

            3 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar.visibility = View.GONE

                com.blankj.utilcode.util.LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
