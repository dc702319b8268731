package multitype

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over items of several classes: binders maps each item class to the ItemBinder
 * that gives its layout and callbacks. Each row's binding gets its item as the variable
 * ITEM_VARIABLE before the binder's onBind runs.
 */
class MultiTypeAdapter(private val items: List<Any>) :
    RecyclerView.Adapter<BindingViewHolder<ViewDataBinding>>() {

    val binders: MutableMap<Class<*>, ItemBinder<*>> = LinkedHashMap()

    @Suppress("UNCHECKED_CAST")
    private fun binderAt(position: Int): ItemBinder<ViewDataBinding> =
        binders[items[position].javaClass] as ItemBinder<ViewDataBinding>?
            ?: throw IllegalStateException("No binder for " + items[position].javaClass)

    override fun getItemViewType(position: Int): Int = binderAt(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), viewType, parent, false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binder = binderAt(position)
        holder.binding.setVariable(ITEM_VARIABLE, items[position])
        holder.binding.executePendingBindings()
        val onClick = binder.onClick
        holder.itemView.setOnClickListener(if (onClick == null) null else { _ -> onClick(holder) })
        // After the row's click, so that a listener the binder sets on the row itself stays.
        binder.onBind?.invoke(holder)
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** The variable id under which list-item bindings receive their item. */
        const val ITEM_VARIABLE = 1
    }
}
