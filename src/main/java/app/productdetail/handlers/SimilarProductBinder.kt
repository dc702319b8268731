/*
 * Binds a colour-option row with its colour swatch, its display name and its image, which Glide
 * loads into imageView.
 */
package app.productdetail.handlers

import android.graphics.Color
import app.adapter.BindingViewHolder
import databinding.ItemColoroptionsBinding
import com.bumptech.glide.Glide

object SimilarProductBinder : (BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingViewHolder) {
        val product = (holder.binding as ItemColoroptionsBinding).product!!
        with(holder.binding as ItemColoroptionsBinding) {
            // An empty color_hex leaves the swatch's background as it was, and a non-empty value
            // that parseColor cannot read throws.
            if (product.color_hex.isNotEmpty()) {
                colorView.setBackgroundColor(Color.parseColor(product.color_hex))
            }

            // Splitting on commas and rejoining with a comma and space adds a space after each
            // comma, so "Red,Blue" becomes "Red, Blue".
            val name = product.name.split(",").joinToString(", ")
            nameTextView.text = name

            Glide.with(holder.itemView).load(product.image).into(imageView)
        }
    }
}
