/*
 * Extension properties that give an Activity typed access to the main layout's views. Each access
 * calls findViewById again, with no caching. The !! throws NullPointerException when the id is not
 * in the activity's current content view, for example before setContentView.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import com.google.android.material.bottomnavigation.BottomNavigationView

// layout/activity_main.xml: its views by id in the activity,
// as the Kotlin Android Extensions plugin gave them.

val Activity.autoCompleteRecyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.autoCompleteRecyclerView)!!

val Activity.bottomNavigation: BottomNavigationView
    get() = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!

val Activity.drawerLayout: DrawerLayout
    get() = findViewById<DrawerLayout>(R.id.drawerLayout)!!

val Activity.imageSearchButton: ImageView
    get() = findViewById<ImageView>(R.id.imageSearchButton)!!

val Activity.searchEditText: EditText
    get() = findViewById<EditText>(R.id.searchEditText)!!

val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

/**
 * viewSearchText is typed as a plain View, so only View members are available without a cast.
 */
val Activity.viewSearchText: View
    get() = findViewById<View>(R.id.viewSearchText)!!
