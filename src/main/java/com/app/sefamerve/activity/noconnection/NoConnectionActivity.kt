/*
 * Covers the app while there is no connection. It shows an image through Glide and watches App's
 * isConnected. It finishes itself only once that value becomes true.
 */
package com.app.sefamerve.activity.noconnection

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.observe
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.bumptech.glide.Glide
import databinding.ActivityNoConnectionBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import noconnection.NoConnectionViewModel

class NoConnectionActivity : BaseActivity() {

    private val viewModel: NoConnectionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil.setContentView<ActivityNoConnectionBinding>(this, R.layout.activity_no_connection).apply {
            viewModel = this@NoConnectionActivity.viewModel
            executePendingBindings()
            // Inside apply, this is the binding, so imageView is the binding's view.
            Glide.with(this@NoConnectionActivity)
                .load(R.drawable.img_no_connection)
                .into(imageView)
        }

        App.getInstance().isConnected.observe(this) {
            // Deliveries of false leave the screen open.
            if (it) {
                finish()
            }
        }
    }

    /**
     * The empty body never calls super, so the back button does nothing here.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
