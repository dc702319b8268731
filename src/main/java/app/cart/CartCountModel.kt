package app.cart

import com.app.sefamerve.api.response.CartResponse

/**
 * The number of items in the cart, as the last cart answer gave it.
 */
object CartCountModel {
    var count: Int = 0
        private set

    fun update(cart: CartResponse) {
        count = cart.total_quantity_in_cart
    }
}
