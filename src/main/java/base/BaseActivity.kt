package base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The activities' base. findCachedView looks a view up by id and keeps each one found, so later
 * look-ups of the same id skip the view tree.
 */
open class BaseActivity : AppCompatActivity() {

    private val viewCache = HashMap<Int, View>()

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
