package app.util

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Puts a text field's text into a state flow on every change.
 */
class FlowTextWatcher(private val state: MutableStateFlow<String>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        state.value = s?.toString() ?: ""
    }
}
