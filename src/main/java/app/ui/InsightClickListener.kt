package app.ui

import android.view.View
import androidx.core.os.bundleOf
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.InsightResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment

/**
 * A tap on a suggestion closes the search and opens the product list at the suggestion's url.
 */
class InsightClickListener(
    private val activity: MainActivity,
    private val insight: InsightResponse
) : View.OnClickListener {

    override fun onClick(view: View) = with(activity) {
        val url = insight.url
        clearSearch()
        clearSearchText()
        getNavController2().navigate(R.id.action_discover_to_productList,bundleOf(ProductListFragment.PARAM_REQUEST_URL to url))
    }
}
