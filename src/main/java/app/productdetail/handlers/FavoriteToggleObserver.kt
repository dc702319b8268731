/*
 * Handles the favorite-toggle request, showing and hiding the progress bar through ViewUtils. A
 * finished call writes IS_FAVORITE as true, then sets isBasketChecked and the favorite icon from
 * the response, and a failure logs the error and shows the resource message.
 */
package app.productdetail.handlers

import android.widget.ProgressBar
import utils.PreferenceManager
import app.resource.ResourceState
import app.tasks.ViewUtils
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.EmptyResponse

class FavoriteToggleObserver(private val activity: ProductDetailActivity) : (ResourceState) -> Unit {

    override fun invoke(state: ResourceState) {
        // status: 1 = loading, 2 = finished, 3 = failed
        when (state.status) {
            1 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                ViewUtils.show(progressBar)
            }

            2 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                ViewUtils.hide(progressBar)
                PreferenceManager.getInstance().putBoolean("IS_FAVORITE", true)

                with(state.data as EmptyResponse?) {
                    // This is the opposite of FavoriteStateObserver's rule: a null or unsuccessful
                    // response gives true, and a successful one gives false.
                    activity.isBasketChecked = this == null || !isSuccess
                    ProductDetailActivity.setFavoriteIcon(activity, this == null || !isSuccess)
                }
            }

            3 -> {
                val progressBar = activity.findViewById<ProgressBar>(R.id.progressBar)
                ViewUtils.hide(progressBar)

                com.blankj.utilcode.util.LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
