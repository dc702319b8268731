/*
 * Drives the main screen through a photo search request. A loading state shows the main progress
 * bar, and success or failure hides it. A successful response opens the product list with a URL
 * that filters by the returned product ids. Status 9 shows a dialog with the first error message,
 * and any other outcome shows the resource message.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.ErrorResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment
import androidx.core.os.bundleOf
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import resource.ResourceState.Status

class ImageSearchResultObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override operator fun invoke(state: Any?) {
        state as ResourceState<*>
        when (state.status) {
            Status.LOADING -> {
                activity.findViewById<ProgressBar>(R.id.progressBarMain).visibility =
                    View.VISIBLE
            }
            Status.SUCCESS -> {

                val response = state.data as ImageSearchResponse?
                activity.findViewById<ProgressBar>(R.id.progressBarMain).visibility =
                    View.GONE
                if (response?.isSuccess == true) {

                    val product_ids = response.product_ids

                    // A null product_ids leaves filter_pids empty instead of appending the text
                    // "null".
                    val PHOTO_SEARCH_URL =
                        "https://api.shop.example/rest/1.5/product/products?filter_pids=" + (product_ids
                            ?: "");
                    LogUtils.d("PHOTO_SEARCH_URL", PHOTO_SEARCH_URL);
                    val bundle = bundleOf(ProductListFragment.PARAM_REQUEST_URL to PHOTO_SEARCH_URL)
                    // The action must be reachable from the current destination, or the navigation
                    // library throws.
                    activity.getNavController2()
                        .navigate(R.id.action_discover_to_productList, bundle, null)

                } else if (response?.status == 9) {

                    val dialog = MaterialDialog(activity)
                    dialog.title(text = activity.translations.common_photo_search_title)
                    dialog.message(text =
                        when (response.errors.isNotEmpty()) {
                            true -> (response.errors.get(0) as ErrorResponse).error_message
                            else -> ""
                        }
                    )
                    dialog.positiveButton(text = activity.translations.common_ok_btn)
                    dialog.show()
                } else {
                    app.util.AppUtils.showResourceMessage(state, activity)
                }
            }
            Status.FAILED -> {
                activity.findViewById<ProgressBar>(R.id.progressBarMain).visibility =
                    View.GONE
                // Logs the failure, then shows the same resource message as an unsuccessful
                // response.
                LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
