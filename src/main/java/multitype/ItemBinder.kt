package multitype

/**
 * How one item class is shown: its layout, what to do on each bind and on a click on the row.
 */
class ItemBinder<B>(val layout: Int) {

    var onBind: ((BindingViewHolder<B>) -> Unit)? = null

    var onClick: ((BindingViewHolder<B>) -> Unit)? = null
}
