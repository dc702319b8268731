/*
 * Loads the bound image's full URL into the row's imageView with Glide, center-cropped; passing
 * the item view to Glide.with ties the request to that view's host.
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemViewpagerProductDetailBinding
import com.bumptech.glide.Glide

object ImageBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val image = (holder.binding as ItemViewpagerProductDetailBinding).image!!
        with(holder.binding as ItemViewpagerProductDetailBinding) {
            Glide.with(holder.itemView)
                    .load(image.full)
                    .centerCrop()
                    .into(imageView)
        }
    }
}
