/*
 * On a related product tap, passes the product's link and the item view's id to
 * handleLinkResponse, then finishes the activity, so the detail screen closes after the link is
 * handled.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemRelatedProductBinding
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class RelatedProductClickListener(private val activity: ProductDetailActivity) : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemRelatedProductBinding).product!!

        app.util.AppUtils.handleLinkResponse(product.link, null, holder.itemView.id)
        activity.finish()
    }
}
