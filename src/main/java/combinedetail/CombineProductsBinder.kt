/*
 * Fills an outfit row's ViewPager2 with one page per product, and each page with a list of that
 * product's option values. bindProducts builds the pager's adapter and hands each page to invoke,
 * which labels and wires the cart button and builds the size list. The picked size lives in each
 * option's _isSelected flag.
 */
package combinedetail

import androidx.viewpager2.widget.ViewPager2
import app.ui.OptionClickListener
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.api.response.OptionValueResponse
import com.app.sefamerve.api.response.ProductCombineModel
import com.blankj.utilcode.util.ActivityUtils
import databinding.ItemBodysizeBinding
import databinding.ItemCombinedetailViewpagerItemBinding
import multitype.BindingViewHolder
import multitype.ItemBinder
import multitype.MultiTypeAdapter

/**
 * An outfit's products in its row's pager: each with its sizes, of which a tap chooses one, and
 * an add-to-cart button that adds the chosen size.
 */
object CombineProductsBinder : (BindingViewHolder<*>) -> Unit {

    /** Shows products in the outfit row's pager; the row's binding calls this. */
    @JvmStatic
    fun bindProducts(pager: ViewPager2, products: List<ProductCombineModel>) {
        val adapter = MultiTypeAdapter(products)
        val productBinder = ItemBinder<ItemCombinedetailViewpagerItemBinding>(R.layout.item_combinedetail_viewpager_item)
        // The object itself is the page binder, so invoke runs for every product page bound.
        productBinder.onBind = this
        adapter.binders[ProductCombineModel::class.java] = productBinder
        pager.adapter = adapter
    }

    override fun invoke(holder: BindingViewHolder<*>) {
        // The page must be bound to a product and sit in a CombineDetailActivity, or the !! and
        // the cast throw.
        val binding = holder.binding as ItemCombinedetailViewpagerItemBinding
        val product = binding.item!!
        val activity = ActivityUtils.getActivityByContext(holder.itemView.context) as CombineDetailActivity
        binding.addToCartButton.text = activity.translations.product_detail_add_to_chart_btn
        binding.addToCartButton.setOnClickListener(OptionClickListener(product, activity, holder, 1))

        val values = product.options.option_values
        val sizes = MultiTypeAdapter(values)
        val sizeBinder = ItemBinder<ItemBodysizeBinding>(R.layout.item_bodysize)
        // Each size's background follows its own _isSelected flag, so a rebound row shows the
        // stored choice.
        sizeBinder.onBind = { sizeHolder ->
            val option = sizeHolder.binding.item!!
            sizeHolder.binding.bodySizeTextView.setBackgroundResource(
                if (option._isSelected) R.drawable.button_registerlogin_active else R.drawable.button_registerlogin_passive
            )
            sizeHolder.binding.bodySizeTextView.setOnClickListener {
                // A tap makes the tapped option, compared by identity, the only selected one: with
                // S, M and L and M tapped, only M is true. notifyDataSetChanged then redraws every
                // row.
                for (value in values) {
                    value._isSelected = value === option
                }
                sizes.notifyDataSetChanged()
            }
        }
        sizes.binders[OptionValueResponse::class.java] = sizeBinder
        binding.sizeRecyclerView.adapter = sizes
    }
}
