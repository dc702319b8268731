/*
 * Runs the page's two requests on viewModelScope and reports through three LiveData: loadDetail
 * fills combineDetail, addToCart fills addToCartResult, and both send failures to errorMessage.
 * The url of the last loadDetail is kept so refresh can repeat it.
 */
package combinedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CartResponse
import kotlinx.coroutines.launch

/**
 * An outfit's page: its rows (the outfit with its products, then the buttons row), the cart
 * after an add, and the message of any failed request.
 */
class CombineDetailViewModel(val service: ServiceInterface) : ViewModel() {
    val combineDetail = MutableLiveData<List<Any>>()
    val addToCartResult = MutableLiveData<CartResponse>()
    val errorMessage = MutableLiveData<String>()

    private var url = ""

    fun loadDetail(url: String) {
        this.url = url
        viewModelScope.launch {
            try {
                val response = service.getCombineWithUrl(url)
                val combine = response.combine
                // Both a success flag and a non-null combine are needed; otherwise the first
                // server error's message is shown, or an empty string when the list is empty or
                // the message null.
                if (response.isSuccess && combine != null) {
                    combineDetail.value = listOf(combine, BottomButtonsItem)
                } else {
                    errorMessage.value = response.errors.firstOrNull()?.error_message.orEmpty()
                }
            } catch (e: Exception) {
                // Any exception thrown by the call ends here; a null message becomes an empty
                // string.
                errorMessage.value = e.message.orEmpty()
            }
        }
    }

    /** Loads the last outfit again. */
    fun refresh() = loadDetail(url)

    fun addToCart(productId: Int, quantity: Int, productOptionId: Int, productOptionValueId: Int?) {
        viewModelScope.launch {
            try {
                // productOptionValueId may be null and is passed on as is.
                val cart = service.addToCart(productId, quantity, productOptionId, productOptionValueId)
                if (cart.isSuccess) {
                    addToCartResult.value = cart
                } else {
                    errorMessage.value = cart.errors.firstOrNull()?.error_message.orEmpty()
                }
            } catch (e: Exception) {
                errorMessage.value = e.message.orEmpty()
            }
        }
    }
}
