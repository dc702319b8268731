package productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import productadapter.ProductListItem
import java.util.ArrayList

/**
 * The product list: requestParams is the query; a Unit on refreshChannel empties the shown list
 * and each new value of the saved DUMMY_KEY starts paging that query from its first page.
 */
class ProductListViewModel(val savedStateHandle: SavedStateHandle, val service: ServiceInterface) : ViewModel() {

    var requestParams: HashMap<String, String> = HashMap()

    val refreshChannel = Channel<Unit>(Channel.CONFLATED)

    /** The filters and sort offered with the first page of the last query. */
    val responseState = ResponseState()

    val products: Flow<PagingData<ProductListItem>> = merge(
        refreshChannel.receiveAsFlow().map { PagingData.empty<ProductListItem>() },
        savedStateHandle.getLiveData("DUMMY_KEY", "").asFlow().flatMapLatest {
            Pager(PagingConfig(PAGE_SIZE)) {
                ProductsPagingSource(service, requestParams) {
                    responseState.filtersResult.postValue(it.filters)
                    responseState.sortResult.postValue(it.filters_sort)
                }
            }.flow
        }.cachedIn(viewModelScope)
    )

    class ResponseState {
        val filtersResult = MutableLiveData<ArrayList<FilterResponse>>()
        val sortResult = MutableLiveData<FiltersSort>()
    }

    companion object {
        /** The shop sends 10 products a page. */
        const val PAGE_SIZE = 10
    }
}
