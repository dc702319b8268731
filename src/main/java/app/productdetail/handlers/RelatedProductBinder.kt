/*
 * Binds a related product row in the same way as PlainRelatedProductBinder, loading the image with
 * Glide and setting the name and both prices.
 */
package app.productdetail.handlers

import android.view.View
import app.adapter.BindingViewHolder
import databinding.ItemRelatedProductBinding
import com.bumptech.glide.Glide

object RelatedProductBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemRelatedProductBinding).product!!
        with(holder.binding as ItemRelatedProductBinding) {
            Glide.with(holder.itemView).load(product.image).into(imageView)
            nameTextView.text = product.name
            priceMarketTextView.text = product.price_market
            priceTextView.text = product.price
            app.util.AppUtils.addStrikeThrough(priceMarketTextView)
            // Setting the view to INVISIBLE hides the struck-through market price but, unlike
            // GONE, keeps its space in the layout.
            priceMarketTextView.visibility = View.INVISIBLE
        }
    }
}
