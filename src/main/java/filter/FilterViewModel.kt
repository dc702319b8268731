package filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import com.app.sefamerve.api.response.LoginResponse
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import productadapter.ProductListItem
import productlist.ProductListViewModel
import productlist.ProductsPagingSource
import resource.ResourceState
import java.util.ArrayList

/**
 * The favourites list: the login check, and the favourites paged for filterParams (the chosen
 * filters and sort with filter_group=favorites) with the filters and sort offered for them. A
 * Unit on refreshChannel empties the shown list; each new saved DUMMY_KEY pages filterParams anew.
 */
class FilterViewModel(val state: SavedStateHandle, val service: ServiceInterface) : ViewModel() {

    var filterParams: HashMap<String, String> = HashMap()

    val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    val filters = MutableLiveData<ArrayList<FilterResponse>>()

    val sort = MutableLiveData<FiltersSort?>()

    val loginEvent = MutableLiveData<ResourceState<LoginResponse>>()

    fun checkLogin() {
        AppUtils.launchRequest(loginEvent, suspend { service.isLoggedIn() })
    }

    fun getProducts(): Flow<PagingData<ProductListItem>> = merge(
        refreshChannel.receiveAsFlow().map { PagingData.empty<ProductListItem>() },
        state.getLiveData("DUMMY_KEY", "").asFlow().flatMapLatest {
            Pager(PagingConfig(ProductListViewModel.PAGE_SIZE)) {
                ProductsPagingSource(service, filterParams) {
                    filters.postValue(it.filters)
                    sort.postValue(it.filters_sort)
                }
            }.flow
        }.cachedIn(viewModelScope)
    )
}
