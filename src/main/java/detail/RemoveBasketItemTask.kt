/*
 * A suspend function value built around a view model and a product id. Invoking it calls
 * removeFromFavorites on the view model's service with that id and returns the resulting
 * EmptyResponse.
 */
package detail

import app.productdetail.handlers.ProductDetailViewModel
import com.app.sefamerve.api.response.EmptyResponse
import kotlin.coroutines.Continuation

/**
 * Removes the product from the customer's favourites.
 */
class RemoveBasketItemTask(
    private val viewModel: ProductDetailViewModel,
    private val productId: Int,
    completion: Continuation<*>?
) : suspend () -> EmptyResponse {

    override suspend fun invoke(): EmptyResponse = viewModel.service.removeFromFavorites(productId)
}
