package kotlinx.android.synthetic.main.fragment_favorites

import android.widget.Button
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// layout/fragment_favorites.xml: its views by id in the fragment's view,
// as the Kotlin Android Extensions plugin gave them.

val Fragment.applyButton: Button
    get() = requireView().findViewById<Button>(R.id.applyButton)!!

val Fragment.filterAndSortLayout: RelativeLayout
    get() = requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout)!!

val Fragment.filtersExpandableListView: ExpandableListView
    get() = requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)!!

val Fragment.sortListRecyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView)!!
