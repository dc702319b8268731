package combinelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.app.sefamerve.api.ServiceInterface
import combines.CombineListItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * The outfit list: PagingData sent on events is shown as it is; each new value of the saved
 * request key (repository) pages the outfits anew through getCombines.
 */
class CombineListViewModel(val state: SavedStateHandle, val service: ServiceInterface) : ViewModel() {

    val events = Channel<Any>(Channel.CONFLATED)

    val repository = Repository(state)

    fun getCombines(params: String): Flow<PagingData<CombineListItem>> =
        Pager(PagingConfig(10)) { CombinesPagingSource(service) }.flow.cachedIn(viewModelScope)

    /** The saved request key of the outfit list. */
    class Repository(private val state: SavedStateHandle) {
        fun getLiveData(): MutableLiveData<String> = state.getLiveData("DUMMY_KEY", "")
    }
}
