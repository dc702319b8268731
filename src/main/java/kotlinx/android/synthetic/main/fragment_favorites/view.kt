/*
 * Extension properties on any View for the favourites layout's ids. Each access searches the
 * receiver and its descendants with findViewById, and a missing id throws NullPointerException
 * through the !!. Fragment-based properties with several of these names exist in the
 * fragment_favorites and fragment_combinelist packages, so the import decides which receiver
 * applies.
 */
package kotlinx.android.synthetic.main.fragment_favorites.view

import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// layout/fragment_favorites.xml: its views by id in a view,
// as the Kotlin Android Extensions plugin gave them.

val View.applyButton: Button
    get() = findViewById<Button>(R.id.applyButton)!!

/**
 * Here emptyLayout is a non-null TextView, unlike the nullable property of the same name for
 * fragment_combinelist.
 */
val View.emptyLayout: TextView
    get() = findViewById<TextView>(R.id.emptyLayout)!!

val View.filterAndSortLayout: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.filterAndSortLayout)!!

/**
 * filterButton and filterButtonTextView are separate ids, looked up independently, so a listener
 * set on one is not set on the other.
 */
val View.filterButton: LinearLayout
    get() = findViewById<LinearLayout>(R.id.filterButton)!!

val View.filterButtonTextView: TextView
    get() = findViewById<TextView>(R.id.filterButtonTextView)!!

val View.filterImageView: ImageView
    get() = findViewById<ImageView>(R.id.filterImageView)!!

val View.filtersExpandableListView: ExpandableListView
    get() = findViewById<ExpandableListView>(R.id.filtersExpandableListView)!!

val View.optionsGroup: LinearLayout
    get() = findViewById<LinearLayout>(R.id.optionsGroup)!!

val View.productListRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.productListRecyclerView)!!

val View.progressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progressBar)!!

/**
 * The sort controls follow the same pattern: sortButton, sortButtonTextView and sortImageView are
 * three separate lookups.
 */
val View.sortButton: LinearLayout
    get() = findViewById<LinearLayout>(R.id.sortButton)!!

val View.sortButtonTextView: TextView
    get() = findViewById<TextView>(R.id.sortButtonTextView)!!

val View.sortImageView: ImageView
    get() = findViewById<ImageView>(R.id.sortImageView)!!

val View.sortListRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.sortListRecyclerView)!!
