/*
 * Reacts to each add-to-cart ResourceState by showing the activity's progressBar while loading and
 * hiding it on finish or failure. When a call finishes with a successful CartResponse that has
 * products, the first product is recorded for analytics, CartCountModel is updated and
 * CartEvents.listener is notified. If the activity's isFavoriteChecked flag is set, the flag is
 * then cleared, the cart is reloaded through the view model and shouldReload is set to false;
 * otherwise a confirmation dialog with continue and go-to-cart buttons is shown. A failed response
 * that carries errors shows the first error message in an alert.
 */
package app.productdetail.handlers

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.cart.CartCountModel
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.MaterialDialog
import app.events.CartEvents
import app.logging.CrashReporter
import app.resource.ResourceState
import app.ui.ActionClickListener
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.CartResponse

class AddToCartObserver(private val activity: ProductDetailActivity) : (ResourceState) -> Unit {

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
                // A null data value passes this nullable cast, but a value of any other type would
                // throw ClassCastException here.
                val cartResponse = state.data as CartResponse?

                if (cartResponse != null && cartResponse.isSuccess) {
                    // The try covers only the analytics, cart-count and event updates, so an
                    // exception there is logged to CrashReporter and the reload or dialog below
                    // still runs.
                    try {
                        val products = cartResponse.products

                        if (null != products) {
                            // A null or empty products list skips all three updates without error,
                            // but the success path below still runs.
                            if (products.isNotEmpty()) {
                                // Only the first product's id is tracked, even if the response
                                // lists several.
                                AnalyticsTracker.trackAddToCart(products[0].product_id.toString())
                                CartCountModel.update(cartResponse)
                                CartEvents.listener.onCartChanged(cartResponse)
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().log(e.toString())
                    }

                    if (activity.isFavoriteChecked) {
                        activity.isFavoriteChecked = false

                        activity.viewModel.loadCart()
                        // After this path shouldReload is false; CartCountObserver in this package
                        // handles the cart link and shows its empty-cart dialog only while it is
                        // false.
                        activity.shouldReload = false

                    } else {
                        val dialog = MaterialDialog(activity)
                        // The custom layout must be set before getCustomView, which returns the
                        // inflated view the three lookups below search.
                        dialog.customView(R.layout.dialog_product_added_to_cart, null, false)
                        val view = dialog.getCustomView()

                        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                        val continueButton = view.findViewById<Button>(R.id.continueButton)
                        val goToCartButton = view.findViewById<Button>(R.id.goToCartButton)

                        titleTextView.text = activity.translations.cart_add_success_msg
                        continueButton.text = activity.translations.cart_continue_shopping_btn
                        goToCartButton.text = activity.translations.cart_goto_chart_btn

                        // Continue hands the dialog and the value 4 to ActionClickListener, while
                        // go-to-cart gets the activity and dialog through GoToCartClickListener.
                        continueButton.setOnClickListener(ActionClickListener(dialog, 4))
                        goToCartButton.setOnClickListener(GoToCartClickListener(activity, dialog))

                        dialog.show()
                    }
                } else {
                    val errors = cartResponse?.errors

                    // With a null response or an empty errors list nothing is shown, so such a
                    // failure ends with only the progress bar hidden.
                    if (cartResponse != null && errors != null && errors.isNotEmpty()) {
                        val alertDialogBuilder = MaterialDialog(activity)
                        alertDialogBuilder.title(text = activity.translations.product_detail_add_to_chart_btn)
                        alertDialogBuilder.message(text = cartResponse.errors[0].error_message)
                        alertDialogBuilder.positiveButton(R.string.okay, null, null)
                        alertDialogBuilder.show()
                    }
                }
            }

            3 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                progressBar.visibility = View.GONE

                // Status 3 logs the state's tag and message before handing the whole state to
                // showResourceMessage.
                com.blankj.utilcode.util.LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
