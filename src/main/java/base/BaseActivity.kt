package base

import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.sefamerve.App
import com.app.sefamerve.activity.noconnection.NoConnectionActivity

/**
 * The activities' base. findCachedView looks a view up by id and keeps each one found, so later
 * look-ups of the same id skip the view tree. A lost connection opens NoConnectionActivity over the
 * screen in front (only a started screen observes), which closes itself when the connection is back.
 */
open class BaseActivity : AppCompatActivity() {

    private val viewCache = HashMap<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's own App (screens tried alone run under a plain Application, which has none).
        if (this !is NoConnectionActivity) {
            (application as? App)?.networkState?.observe(this) {
                if (it == NetworkInfo.State.DISCONNECTED) {
                    startActivity(Intent(this, NoConnectionActivity::class.java))
                }
            }
        }
    }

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
