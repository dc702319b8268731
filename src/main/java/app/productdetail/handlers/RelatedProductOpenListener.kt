/*
 * Works the same way as RelatedProductClickListener: hands the tapped product's link and the item
 * view id to handleLinkResponse, then finishes the product detail activity.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemRelatedProductBinding
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class RelatedProductOpenListener(private val activity: ProductDetailActivity) : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemRelatedProductBinding).product!!

        app.util.AppUtils.handleLinkResponse(product.link, null, holder.itemView.id)
        activity.finish()
    }
}
