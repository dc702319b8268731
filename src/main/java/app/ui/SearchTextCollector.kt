/*
 * Sends the search field's text into a state flow through a text watcher. The flow is then
 * collected after a one-second debounce, with back-to-back duplicates dropped, and each value goes
 * to SearchTextHandler.
 */
package app.ui

import android.widget.EditText
import app.util.FlowTextWatcher
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class SearchTextCollector(
    private val activity: MainActivity
) {
    suspend fun collect() {
        val editText: EditText = activity.findViewById(R.id.searchEditText)
        val stateFlow = MutableStateFlow("")
        val flowTextWatcher = FlowTextWatcher(stateFlow)
        editText.addTextChangedListener(flowTextWatcher)
        // Because a StateFlow never completes, this call suspends until the calling coroutine is
        // cancelled.
        stateFlow.debounce(1000)
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .collect(SearchTextHandler(activity))
    }
}
