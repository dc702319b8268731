package app.events

import com.app.sefamerve.api.response.CartResponse

/**
 * Where a changed cart is reported; a screen that shows the cart sets the listener.
 */
object CartEvents {

    fun interface CartListener {
        fun onCartChanged(cart: CartResponse)
    }

    var listener: CartListener = CartListener { }
}
