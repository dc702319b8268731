/*
 * Fills an attribute row with its name and its values joined by commas after a colon, so values S
 * and M show as ": S, M".
 */
package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemProductDetailBinding

object AttributeBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val attribute = (holder.binding as ItemProductDetailBinding).attribute!!
        with(holder.binding as ItemProductDetailBinding) {
            nameTextView.text = attribute.attribute_name
            valueTextView.text = ": ${attribute.attribute_values.joinToString(", ")}"
        }
    }
}
