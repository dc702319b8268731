package multitype

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row holding the data binding of its layout; B is the binding type the binder names.
 */
class BindingViewHolder<B>(private val viewBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    @Suppress("UNCHECKED_CAST")
    val binding: B
        get() = viewBinding as B
}
