/*
 * Hosts login and registration as two tabs of a ViewPager2 filled by LoginAndRegisterPagerAdapter.
 * onCreate tints the status bar, binds the view model, then links the tabs to the pager with fixed
 * titles. The toolbar's close icon finishes the screen through onBackPressed.
 */
package com.app.sefamerve.activity.loginandregister

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityLoginandregisterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import loginandregister.LoginAndRegisterPagerAdapter
import loginandregister.LoginAndRegisterViewModel

class LoginAndRegisterActivity : BaseActivity() {
    private val viewModel: LoginAndRegisterViewModel by viewModel()
    @JvmField
    val translations: TranslationsModelResponse = App.getTranslationsResponse()
    private var pageTitle: String = ""

    /** Filled into the register tab's email or phone field when not empty. */
    var preSelectedEmailOrPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.apply {
            statusBarColor = ContextCompat.getColor(this@LoginAndRegisterActivity, R.color.toolbarBackgroundColor)
        }

        DataBindingUtil.setContentView<ActivityLoginandregisterBinding>(this, R.layout.activity_loginandregister).apply {
            viewModel = this@LoginAndRegisterActivity.viewModel
        }.executePendingBindings()
        // The pager's adapter must be set before TabLayoutMediator.attach, which throws
        // IllegalStateException when the pager has no adapter.
        findViewById<ViewPager2>(R.id.loginAndRegisterViewPager2).adapter = LoginAndRegisterPagerAdapter(this)

        TabLayoutMediator(findViewById<TabLayout>(R.id.tabLayout), findViewById<ViewPager2>(R.id.loginAndRegisterViewPager2)) { tab: TabLayout.Tab, pos: Int ->
            when (pos) {
                0 -> tab.text = "Giriş Yap"
                1 -> tab.text = "Üye Ol"
            }
        }.attach()

        findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = ContextCompat.getDrawable(this@LoginAndRegisterActivity, R.drawable.ic_close)
            // An empty title stops the toolbar from showing any heading text next to the close
            // icon.
            title = ""
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    companion object {
        /**
         * Zero matches the position of the login tab in the mediator above.
         */
        const val DEFAULT_TAB = 0
    }
}
