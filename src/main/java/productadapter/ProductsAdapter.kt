/*
 * Turns paged ProductListItem rows into views. getItemViewType reads each row's viewType,
 * onCreateViewHolder inflates the matching layout into a BindingViewHolder, and onBindViewHolder
 * fills whichever binding class that layout produced. DIFF lets the paging adapter match old and
 * new rows when new paging data arrives. Every bind reattaches a click listener that carries that
 * bind's row.
 */
package productadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.app.sefamerve.R
import com.bumptech.glide.Glide
import databinding.ItemDiscoverBannerBinding
import databinding.ItemProductBinding
import databinding.ItemProductTitleBinding
import multitype.BindingViewHolder

/**
 * The paged rows of the product list and favourites screens, each row in the layout of its view
 * type. A click on a row calls onClick with its position, the row and the clicked view.
 */
class ProductsAdapter(private val onClick: (Int, ProductListItem?, View) -> Unit) :
    PagingDataAdapter<ProductListItem, BindingViewHolder<ViewDataBinding>>(DIFF) {

    /**
     * A null row, as getItem gives for a placeholder, is treated as a product row (1).
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType ?: 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        // Any view type other than 0 or 2 gets the product layout.
        val layout = when (viewType) {
            0 -> R.layout.item_product_title
            2 -> R.layout.item_discover_banner
            else -> R.layout.item_product
        }
        return BindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        // The binding class, set by the layout chosen in onCreateViewHolder, decides what is
        // filled; a null item binds nulls.
        when (val binding = holder.binding) {
            is ItemProductTitleBinding -> binding.titleTextView.text = item?.title
            is ItemProductBinding -> binding.item = item?.productResponseModel?.product
            is ItemDiscoverBannerBinding -> Glide.with(binding.imageView)
                .load(item?.productResponseModel?.banner?.image).into(binding.imageView)
        }
        // Applies the bindings now, so a recycled row does not show its previous row's data for a
        // frame.
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onClick(position, item, it) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ProductListItem>() {
            // Title rows carry no product, so any two title rows compare null == null and count as
            // the same item.
            override fun areItemsTheSame(oldItem: ProductListItem, newItem: ProductListItem) =
                oldItem.viewType == newItem.viewType &&
                    oldItem.productResponseModel?.product?.product_id == newItem.productResponseModel?.product?.product_id

            // Data-class equality compares viewType, the response model and the title together.
            override fun areContentsTheSame(oldItem: ProductListItem, newItem: ProductListItem) = oldItem == newItem
        }
    }
}
