/*
 * Takes debounced search text and asks the view model for autocomplete results only when the text
 * is non-empty and the search field has focus. Otherwise it clears the activity's autocomplete
 * items and updates their visibility.
 */
package app.ui

import android.widget.EditText
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.FlowCollector

class SearchTextHandler(
    private val activity: MainActivity
) : FlowCollector<String> {

    override suspend fun emit(
        searchText: String
    ) {
        LogUtils.a("SEARCH_TEXT", searchText)
        if (searchText.isNotEmpty() && activity.findViewById<EditText>(R.id.searchEditText).isFocused) {
            LogUtils.a("autoComplete")
            activity.viewModel.autoComplete(searchText)
        } else {
            activity.autoCompleteItems.clear()
            activity.updateAutoCompleteVisibility()
        }
    }
}
