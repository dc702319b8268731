package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.api.response.LoginResponse
import androidx.navigation.AppUtils
import app.common.LiveEvent
import resource.ResourceState

class MainViewModel constructor(val service: ServiceInterface) : ViewModel() {
    val imageSearchResult = MutableLiveData<ResourceState<ImageSearchResponse>>()
    val autoCompleteResult = MutableLiveData<ResourceState<AutoCompleteResponse>>()
    val cartResult = LiveEvent<ResourceState<CartResponse>>()
    val loginResult = LiveEvent<ResourceState<LoginResponse>>()
    /**
     * Autocomplete results are kept only when their value starts with this text, ignoring case.
     */
    var lastQuery: String = ""
    var job: th.w0_2? = null
    fun fetchCart() {
        AppUtils.launchRequest(cartResult, suspend {
            service.getCart()
        })
    }
}
