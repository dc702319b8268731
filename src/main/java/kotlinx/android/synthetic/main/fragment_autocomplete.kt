package kotlinx.android.synthetic.main.fragment_autocomplete

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// layout/fragment_autocomplete.xml: its views by id in the fragment's view,
// as the Kotlin Android Extensions plugin gave them.

val Fragment.autoCompleteFragmentRecyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.autoCompleteFragmentRecyclerView)!!
