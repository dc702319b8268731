package app.productdetail.handlers

import app.adapter.BindingViewHolder
import databinding.ItemProductDetailBinding as AttributeBinding

object AttributeBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val attribute = (holder.binding as AttributeBinding).attribute!!
        with(holder.binding as AttributeBinding) {
            nameTextView.text = attribute.attribute_name
            // The values follow a colon prefix: ["S", "M"] shows ": S, M", and an empty list shows
            // ": ".
            valueTextView.text = ": ${attribute.attribute_values.joinToString(", ")}"
        }
    }
}
