package app.adapter

/**
 * The list row as the product page's binders name it: w9.BindingViewHolder of any binding.
 */
typealias BindingViewHolder = w9.BindingViewHolder<*>
