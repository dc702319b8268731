/*
 * Shows a screen bound to NoServiceViewModel whose one button gets an ActionClickListener built
 * with this activity and 2, and which ignores the back button. onCreate inflates the layout
 * through data binding before bind() looks anything up, because findViewById only finds views once
 * the content view is set.
 */
package com.app.sefamerve.activity.noservice

import noservice.NoServiceViewModel
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import com.app.sefamerve.R
import databinding.ActivityNoServiceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ActionClickListener
import base.BaseActivity

class NoServiceActivity : BaseActivity() {
    var viewCache = mutableMapOf<Int, View?>()

    // Finds a view by id and caches it once it has been found.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> bind(@IdRes res: Int): T? {
        var view = viewCache[res]
        if (view == null) {
            view = findViewById<View>(res)
            if (view != null) {
                viewCache[res] = view
            }
        }
        // The cast is unchecked: a wrong T fails where the caller uses the result, not here.
        return view as T?
    }


    val viewModel: NoServiceViewModel by viewModel()

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityNoServiceBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_no_service,
        )

        binding.viewModel = viewModel
        // Applies the viewModel binding at once instead of waiting for the next frame.
        binding.executePendingBindings()

        bind<TextView>(R.id.noServiceButton)?.setOnClickListener(ActionClickListener(this, 2))
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {
    }

}
