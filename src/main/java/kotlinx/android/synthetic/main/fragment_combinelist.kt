package kotlinx.android.synthetic.main.fragment_combinelist

import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// layout/fragment_combinelist.xml: its views by id in the fragment's view,
// as the Kotlin Android Extensions plugin gave them (null while the fragment has no view).

val Fragment.applyButton: Button?
    get() = view?.findViewById(R.id.applyButton)

val Fragment.combineListRecyclerView: RecyclerView?
    get() = view?.findViewById(R.id.combineListRecyclerView)

val Fragment.emptyLayout: TextView?
    get() = view?.findViewById(R.id.emptyLayout)

val Fragment.filterButtonTextView: TextView?
    get() = view?.findViewById(R.id.filterButtonTextView)

val Fragment.progressBar: ProgressBar?
    get() = view?.findViewById(R.id.progressBar)

val Fragment.sortButtonTextView: TextView?
    get() = view?.findViewById(R.id.sortButtonTextView)
