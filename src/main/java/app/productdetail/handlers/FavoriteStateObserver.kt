/*
 * Handles the favorite-state request for the product detail screen, toggling the progress bar and,
 * on status 3, logging and showing the resource message. A finished call first writes IS_FAVORITE
 * as true, whatever the response says. A response that failed with status 9 opens a dialog whose
 * positive button starts the login screen through LoginRedirect. Any other outcome sets
 * isBasketChecked and the favorite icon to whether the response succeeded.
 */
package app.productdetail.handlers

import android.view.View
import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import utils.PreferenceManager
import app.resource.ResourceState
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.EmptyResponse

class FavoriteStateObserver(private val activity: ProductDetailActivity) : (ResourceState) -> Unit {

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

                val favoriteResponse = state.data as EmptyResponse?
                PreferenceManager.getInstance().putBoolean("IS_FAVORITE", true)

                // The null check comes first, so a null response skips the dialog and reaches the
                // else branch, which writes false twice.
                if (favoriteResponse != null && !favoriteResponse.isSuccess && favoriteResponse.status == 9) {
                    val alertDialogBuilder = MaterialDialog(activity)
                    alertDialogBuilder.title(text = activity.translations.product_detail_add_to_favorites_btn)
                    alertDialogBuilder.message(text = activity.translations.product_detail_add_favorite_login_required)
                    // The label and the click are given in two calls: the first passes only the
                    // translated text, the second only LoginRedirect.
                    alertDialogBuilder.positiveButton(null, activity.translations.login_login_tab, null)
                    alertDialogBuilder.positiveButton(null, null, LoginRedirect)
                    alertDialogBuilder.negativeButton(text = activity.translations.common_cancel_btn)
                    alertDialogBuilder.show()
                } else {
                    // Example: a successful response gives true for both writes, and an
                    // unsuccessful one with any status other than 9 gives false.
                    activity.isBasketChecked = favoriteResponse != null && favoriteResponse.isSuccess
                    ProductDetailActivity.setFavoriteIcon(activity, favoriteResponse != null && favoriteResponse.isSuccess)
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
