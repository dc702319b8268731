package app.adapter

/**
 * The list row as the product page's binders name it: multitype.BindingViewHolder of any binding.
 */
typealias BindingViewHolder = multitype.BindingViewHolder<*>
