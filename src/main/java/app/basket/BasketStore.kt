package app.basket

import com.app.sefamerve.api.response.CartProductResponse

/**
 * The products of the last cart that held any.
 */
object BasketStore {
    var products: List<CartProductResponse> = emptyList()
        private set

    fun saveProducts(products: List<CartProductResponse>) {
        this.products = products
    }
}
