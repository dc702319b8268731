package app.productdetail.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.ProductResponse
import resource.ResourceState

/**
 * The product page's requests and their states: the product, adding and removing the favourite,
 * adding to the cart, and the cart itself.
 */
class ProductDetailViewModel(val service: ServiceInterface) : ViewModel() {
    val productLiveData = MutableLiveData<ResourceState<ProductResponse>>()
    /** The favourite add request. */
    val favoriteLiveData = MutableLiveData<ResourceState<EmptyResponse>>()
    /** The favourite remove request. */
    val favoriteToggleLiveData = MutableLiveData<ResourceState<EmptyResponse>>()
    val addToCartLiveData = MutableLiveData<ResourceState<CartResponse>>()
    val cartCountLiveData = MutableLiveData<ResourceState<CartResponse>>()

    private var url = ""

    /** The product request for url; reload asks for the last url again. */
    fun fetchProductDetail(url: String): suspend () -> ProductResponse {
        this.url = url
        return suspend { service.getProductWithUrl(url) }
    }

    fun reload() {
        AppUtils.launchRequest(productLiveData, fetchProductDetail(url))
    }

    fun addToCartRequest(
        productId: Int,
        quantity: Int,
        productOptionId: Int,
        productOptionValueId: Int?
    ): suspend () -> CartResponse = suspend {
        service.addToCart(productId, quantity, productOptionId, productOptionValueId)
    }

    /** Fetches the cart; CartCountObserver opens it. */
    fun loadCart() {
        AppUtils.launchRequest(cartCountLiveData, suspend { service.getCart() })
    }
}
