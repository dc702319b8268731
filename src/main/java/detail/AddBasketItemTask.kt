/*
 * A suspend function value built around a view model and a product id. Invoking it calls
 * addToFavorites on the view model's service with that id and returns the EmptyResponse it
 * produces.
 */
package detail

import app.productdetail.handlers.ProductDetailViewModel
import com.app.sefamerve.api.response.EmptyResponse
import kotlin.coroutines.Continuation

/**
 * Adds the product to the customer's favourites.
 */
class AddBasketItemTask(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    completion: Continuation<*>?
) : suspend () -> EmptyResponse {

    override suspend fun invoke(): EmptyResponse = viewModel.service.addToFavorites(productId)
}
