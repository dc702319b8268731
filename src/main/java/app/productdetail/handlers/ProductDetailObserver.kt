/*
 * Runs on each product request state. Loading shows the progress bar; failure hides it, logs the
 * error and shows the state's message; success fills the page. On success the product is stored on
 * the activity and its lists are refilled in place, with adapter notifications. showDetails then
 * builds fresh adapters for attributes and model sizes, and sets up the detail tabs the first
 * time.
 */
package app.productdetail.handlers

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.app.sefamerve.api.response.ProductResponse
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.tabs.TabLayout
import resource.ResourceState
import multitype.ItemBinder
import multitype.MultiTypeAdapter

/**
 * Fills the product page from the product request: texts, slider images, sizes, colours, related
 * products, the details and comments tabs. An answer without a product shows its error and closes
 * the page when the dialog is confirmed.
 */
class ProductDetailObserver(private val activity: ProductDetailActivity) : (ResourceState<*>) -> Unit {

    /**
     * Any status other than 1, 2 or 3 matches no branch and changes nothing.
     */
    override fun invoke(state: ResourceState<*>) {
        // status: 1 = loading, 2 = finished, 3 = failed
        when (state.status) {
            1 -> activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE

            2 -> {
                activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                // The cast accepts null data, which the check below treats as a failed answer.
                val response = state.data as ProductResponse?
                val product = response?.product
                // Three cases fail here: no answer, an answer whose isSuccess is false, or one
                // with a null product. The dialog shows the first error's message, or no text when
                // there are no errors.
                if (response == null || !response.isSuccess || product == null) {
                    MaterialDialog(activity).show {
                        message(text = response?.errors?.firstOrNull()?.error_message)
                        positiveButton(R.string.okay, click = FinishActivityOnDismiss(activity))
                    }
                    // Returning here leaves the page's earlier contents and activity.product as
                    // they were.
                    return
                }
                activity.product = product

                activity.findViewById<TextView>(R.id.productNameTextView).text = product.name
                activity.findViewById<TextView>(R.id.productPriceTextView).text = product.price
                val priceMarket = activity.findViewById<TextView>(R.id.productPriceMarketTextView)
                priceMarket.text = product.price_market
                app.util.AppUtils.addStrikeThrough(priceMarket)
                // The sold-out label shows only when instock is false.
                activity.findViewById<TextView>(R.id.productSoldOutTextView).visibility =
                    if (product.instock) View.GONE else View.VISIBLE

                refill(activity.images, product.images, activity.sliderImageAdapter)
                // A product without options gets an empty size list, and one without a review gets
                // no comments.
                refill(activity.optionValues, product.options?.option_values.orEmpty(), activity.bodySizeAdapter)
                refill(activity.similarProducts, product.similar_products, activity.colorAdapter)
                refill(activity.relatedProducts, product.related_products, activity.relatedAdapter)
                refill(activity.comments, product.product_review?.comments.orEmpty(), activity.commentsAdapter)
                // These two lists get no notify call, because showDetails builds new adapters over
                // them right after.
                activity.attributes.clear()
                activity.attributes.addAll(product.attributes)
                activity.modelSizes.clear()
                activity.modelSizes.addAll(product.model_sizes)
                showDetails(product.product_review?.comments_label.orEmpty())
            }

            3 -> {
                activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }

    /**
     * Clears and refills the activity's list in place instead of replacing it, then redraws every
     * row.
     */
    private fun <T> refill(list: MutableList<T>, values: List<T>, adapter: RecyclerView.Adapter<*>) {
        list.clear()
        list.addAll(values)
        adapter.notifyDataSetChanged()
    }

    /** The attribute and model size lists, and the two tabs that switch between them and the comments. */
    private fun showDetails(commentsLabel: String) {
        // A new adapter is made on every successful load, replacing the one set before.
        val attributesAdapter = MultiTypeAdapter(activity.attributes)
        val attributeBinder = ItemBinder<AttributeResponse>(R.layout.item_product_detail)
        attributeBinder.onBind = AttributeBinder
        attributesAdapter.binders[AttributeResponse::class.java] = attributeBinder
        activity.findViewById<RecyclerView>(R.id.attributesRecyclerView).adapter = attributesAdapter

        val modelSizesAdapter = MultiTypeAdapter(activity.modelSizes)
        // Model size rows get no onBind handler here, only their layout.
        modelSizesAdapter.binders[ModelSizesAttributeResponse::class.java] =
            ItemBinder<ModelSizesAttributeResponse>(R.layout.item_model_measurements)
        activity.findViewById<RecyclerView>(R.id.modelSizesRecyclerView).adapter = modelSizesAdapter

        // Tabs are built only on the first load. On a reload tabCount is already 2, so no
        // duplicate tabs or listeners are added and only the comments label is refreshed.
        val tabs = activity.findViewById<TabLayout>(R.id.detailTabLayout)
        // The first tab added is selected, so the listener shows the details at once.
        if (tabs.tabCount == 0) {
            tabs.addOnTabSelectedListener(TabSelectionListener(activity))
            tabs.addTab(tabs.newTab().setText(R.string.product_detail_info_tab))
            // The comments tab starts without text; its label is set below on every load.
            tabs.addTab(tabs.newTab())
        }
        // The label is the review's comments_label, or an empty string when the product has no
        // review.
        tabs.getTabAt(1)?.text = commentsLabel
    }
}
