package app.productdetail.handlers

import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import databinding.ItemBodysizeBinding
import multitype.BindingViewHolder

/**
 * A size of the product: the chosen one shows the active background. A tap makes it the only
 * chosen size, which addToCart then sends.
 */
class BodySizeBinder(private val activity: ProductDetailActivity) : (BindingViewHolder<*>) -> Unit {

    override fun invoke(holder: BindingViewHolder<*>) {
        val binding = holder.binding as ItemBodysizeBinding
        val option = binding.item!!
        binding.bodySizeTextView.setBackgroundResource(
            if (option._isSelected) R.drawable.button_registerlogin_active else R.drawable.button_registerlogin_passive
        )
        binding.bodySizeTextView.setOnClickListener {
            for (value in activity.optionValues) {
                value._isSelected = value === option
            }
            activity.bodySizeAdapter.notifyDataSetChanged()
        }
    }
}
