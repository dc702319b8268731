package extensions

import android.view.View
import app.tasks.ViewUtils

/** Makes the view visible. */
fun View.show() = ViewUtils.show(this)

/** Removes the view from the layout (GONE). */
fun View.hide() = ViewUtils.hide(this)
