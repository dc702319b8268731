/*
 * Binds each paged outfit into an item_combine_list row: the binding gets the outfit, Glide loads
 * its image, and a click reports the row.
 */
package combines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.app.sefamerve.R
import com.bumptech.glide.Glide
import databinding.ItemCombineListBinding
import multitype.BindingViewHolder

/**
 * The paged outfits, each its image in one column of two (view type 1). A click on a row calls
 * onClick with its position, the outfit and the clicked view.
 */
class CombinesAdapter(private val onClick: (Int, CombineListItem?, View) -> Unit) :
    PagingDataAdapter<CombineListItem, BindingViewHolder<ItemCombineListBinding>>(DIFF) {

    override fun getItemViewType(position: Int): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemCombineListBinding> =
        BindingViewHolder(
            DataBindingUtil.inflate<ItemCombineListBinding>(
                LayoutInflater.from(parent.context), R.layout.item_combine_list, parent, false
            )
        )

    override fun onBindViewHolder(holder: BindingViewHolder<ItemCombineListBinding>, position: Int) {
        // getItem may return null for a row not yet loaded; the binding then gets null and Glide
        // is asked to load null.
        val item = getItem(position)
        holder.binding.item = item?.combine
        Glide.with(holder.binding.imageView).load(item?.combine?.image).into(holder.binding.imageView)
        // Applies the new item now rather than on the next frame, so a recycled row does not keep
        // showing the old outfit.
        holder.binding.executePendingBindings()
        // The lambda keeps the position and item of this bind.
        holder.itemView.setOnClickListener { onClick(position, item, it) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CombineListItem>() {
            // Rows match by combine_id, so two items with null combines count as the same row;
            // contents compare by data class equality.
            override fun areItemsTheSame(oldItem: CombineListItem, newItem: CombineListItem) =
                oldItem.combine?.combine_id == newItem.combine?.combine_id

            override fun areContentsTheSame(oldItem: CombineListItem, newItem: CombineListItem) = oldItem == newItem
        }
    }
}
