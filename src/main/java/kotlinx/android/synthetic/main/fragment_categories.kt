package kotlinx.android.synthetic.main.fragment_categories

import android.widget.ExpandableListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.app.sefamerve.R

// layout/fragment_categories.xml: its views by id in the fragment's view,
// as the Kotlin Android Extensions plugin gave them.

val Fragment.categoriesExpandableListView: ExpandableListView
    get() = requireView().findViewById<ExpandableListView>(R.id.categoriesExpandableListView)!!

val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
