/*
 * On a colour-option tap, hands that product's link and the item view's id to handleLinkResponse,
 * then finishes the current product detail activity.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemColoroptionsBinding
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class SimilarProductClickListener(private val activity: ProductDetailActivity) : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemColoroptionsBinding).product!!

        app.util.AppUtils.handleLinkResponse(product.link, null, holder.itemView.id)
        activity.finish()
    }
}
