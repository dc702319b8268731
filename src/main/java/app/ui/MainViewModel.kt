/*
 * Holds the main screen's request results and starts its requests. Each fetch gives
 * AppUtils.launchRequest a suspend block that calls the service, together with the holder that
 * receives its ResourceState. Cart and login results go to LiveEvent holders. Autocomplete and
 * photo search keep their latest state in MutableLiveData.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.AutoCompleteResponse
import com.app.sefamerve.api.response.CartResponse
import com.app.sefamerve.api.response.ImageSearchResponse
import com.app.sefamerve.api.response.LoginResponse
import app.util.AppUtils
import app.common.LiveEvent
import resource.ResourceState
import java.io.File
import kotlinx.coroutines.Job
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class MainViewModel constructor(val service: ServiceInterface) : ViewModel() {
    val imageSearchResult = MutableLiveData<ResourceState<ImageSearchResponse>>()
    /** The photo search's result under the name the main screen logs it by. */
    val searchResult get() = imageSearchResult
    val autoCompleteResult = MutableLiveData<ResourceState<AutoCompleteResponse>>()
    val cartResult = LiveEvent<ResourceState<CartResponse>>()
    val loginResult = LiveEvent<ResourceState<LoginResponse>>()
    /**
     * AutoCompleteResultObserver filters by this prefix, so it is set before the request starts.
     */
    var lastQuery: String = ""
    /**
     * Only the latest autocomplete job is kept; earlier ones are not cancelled here.
     */
    var job: Job? = null
    fun fetchCart() {
        AppUtils.launchRequest(cartResult, suspend {
            service.getCart()
        })
    }

    /** Asks for suggestions; the result keeps those that start with text. */
    fun autoComplete(text: String) {
        lastQuery = text
        job = AppUtils.launchRequest(autoCompleteResult, suspend {
            autoCompleteSuspend(service)
        })
    }

    /** Sends the photo to the photo search. */
    fun uploadImage(file: File) {
        val part = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        AppUtils.launchRequest(imageSearchResult, suspend {
            imageSearchSuspend(service, listOf(part))
        })
    }
}
