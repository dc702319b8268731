/*
 * Binds a related product row: Glide loads its image, the name and both prices are set, and the
 * market price gets a strike-through from AppUtils but stays visible. Unlike RelatedProductBinder,
 * it leaves the market price shown.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemRelatedProductBinding
import com.bumptech.glide.Glide

object PlainRelatedProductBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemRelatedProductBinding).product!!
        with(holder.binding as ItemRelatedProductBinding) {
            Glide.with(holder.itemView).load(product.image).into(imageView)
            nameTextView.text = product.name
            priceMarketTextView.text = product.price_market
            priceTextView.text = product.price
            app.util.AppUtils.addStrikeThrough(priceMarketTextView)
        }
    }
}
