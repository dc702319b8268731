package util

import android.app.Activity
import androidx.core.content.ContextCompat
import com.app.sefamerve.R

/** Gives the status bar the toolbar's colour. */
fun Activity.setStatusBarColor() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.toolbarBackgroundColor)
}
