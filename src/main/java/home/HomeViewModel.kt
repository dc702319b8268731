/*
 * Loads the home screen's index. getIndex hands a call to service.getIndex to
 * AppUtils.launchRequest, with indexState as the LiveData target for the request's state.
 */
package home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.IndexResponse
import resource.ResourceState

/**
 * The home screen's data: the index with its banner groups.
 */
class HomeViewModel(val service: ServiceInterface) : ViewModel() {
    val indexState = MutableLiveData<ResourceState<IndexResponse>>()

    fun getIndex() {
        AppUtils.launchRequest(indexState, suspend {
            service.getIndex()
        })
    }
}
