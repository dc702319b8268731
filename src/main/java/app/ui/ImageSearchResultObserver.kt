package app.ui

import android.view.View
import android.widget.ProgressBar
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.ErrorResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment
import resource.ResourceState
import resource.ResourceState.Status

class ImageSearchResultObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override operator fun invoke(state: Any?) {
        // This throws ClassCastException if anything but a ResourceState is posted.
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
                // A null response or a false isSuccess falls through to the error branches.
                if (response?.isSuccess == true) {

                    val product_ids = response.product_ids

                    // Null product ids give an empty filter value instead of the text "null".
                    val PHOTO_SEARCH_URL =
                        "https://api.shop.example/rest/1.5/product/products?filter_pids=" + (product_ids
                            ?: "");
                    com.blankj.utilcode.util.b_2.a("PHOTO_SEARCH_URL", PHOTO_SEARCH_URL);
                    val bundle = hb.b_2.c(ProductListFragment.PARAM_REQUEST_URL to PHOTO_SEARCH_URL)
                    activity.getNavController2()
                        .h(R.id.action_discover_to_productList, bundle, null)

                } else if (response?.status == 9) {

                    // Status 9 shows the first server error in a dialog, and the body is empty
                    // when there are no errors.
                    val dialog = h2.e_2(activity)
                    h2.e_2.f(dialog, activity.translations.common_photo_search_title)
                    h2.e_2.b(
                        dialog,
                        when (response.errors.isNotEmpty()) {
                            true -> (response.errors.get(0) as ErrorResponse).error_message
                            else -> ""
                        }
                    )
                    h2.e_2.d(dialog, null, activity.translations.common_ok_btn, null, 5)
                    dialog.show()
                } else {
                    // Any other unsuccessful response is handled like a failed request.
                    androidx.navigation.AppUtils.showResourceMessage(state, activity)
                }
            }
            Status.FAILED -> {
                // The progress bar is hidden on both success and failure.
                activity.findViewById<ProgressBar>(R.id.progressBarMain).visibility =
                    View.GONE
                com.blankj.utilcode.util.b_2.b(state.tag, state.message)
                androidx.navigation.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
