/*
 * Hosts one WebView that loads a URL passed in by start(), adding the app's user agent suffix
 * unless the caller marks the page as main. onCreate runs in a fixed order: it binds the layout,
 * touches the view model so it exists, logs a screen view on non-HMS builds, and reads the extras.
 * It then wires the login observer and the close button, configures the WebView, attaches the
 * JavaScript bridge and client, and only then loads the URL. The bridge receives activityLauncher
 * and viewModel, and login changes on that view model are observed here.
 */
package com.app.sefamerve.activity.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.app.sefamerve.R
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.Env
import databinding.ActivityWebviewBinding
import app.productdetail.handlers.MultiCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.AppFlavor
import app.ui.ActionClickListener
import app.ui.DispatchingObserver
import app.webbridge.WebAppInterface
import app.webbridge.WebViewClientImpl
import app.webbridge.WebViewLoginLambda
import app.webbridge.WebViewViewModel

class WebViewActivity : BaseActivity() {


    /**
     * Set only from the PARAM_URL extra in onCreate, with a missing value becoming an empty
     * string; loadUrl at the end of onCreate reads it, and start() always puts this extra.
     */
    lateinit var url: String
    /**
     * Filled from PARAM_MAIN. When true, the WebView keeps its stock user agent; when false, the
     * Env suffix is appended.
     */
    var keepUserAgent: Boolean = false
    private val viewModel: WebViewViewModel by viewModel()

    /**
     * Registered as a property initializer because AndroidX requires registerForActivityResult to
     * be called before the activity reaches STARTED; the launcher is then handed to the JavaScript
     * bridge.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MultiCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )


    companion object {
        // Puts both extras that onCreate reads, so the key strings here must match the ones read
        // there.
        fun start(context: Context, url: String, main: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("PARAM_URL", url)
            intent.putExtra("PARAM_MAIN", main)
            ActivityUtils.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.toolbarBackgroundColor)

        val binding = DataBindingUtil.setContentView<ActivityWebviewBinding>(this, R.layout.activity_webview)

        // Creates the view model before the binding is used
        viewModel
        binding.executePendingBindings()

        if (!AppFlavor.IS_HMS) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(Utils.getApp())
            Log.e("track_screen", "WebviewScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "WebviewScreen")
            firebaseAnalytics.logEvent("screenView", bundle)
        }


        // Example: start(ctx, url, true) gives keepUserAgent = true, so the user agent assignment
        // below is skipped and the default string stays.
        intent.extras?.apply {
            url = getString("PARAM_URL") ?: ""
            keepUserAgent = getBoolean("PARAM_MAIN", false)

            LogUtils.d("PARAM_URL", url)
        }

        CookieManager.setAcceptFileSchemeCookies(true)

        viewModel.login.observe(this, DispatchingObserver(WebViewLoginLambda(this), 2))

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(ContextCompat.getDrawable(this@WebViewActivity, R.drawable.ic_close))
            title = ""
            setNavigationOnClickListener(ActionClickListener(this@WebViewActivity, 5))
        }

        // Built from the WebView's default string before any change, so the result is the default
        // agent followed by the Env suffix; it is applied only when keepUserAgent is false.
        var userAgent = findViewById<WebView>(R.id.webView).settings.userAgentString.plus(Env.userAgentSuffix())
        LogUtils.d("WEBVIEW_USER_AGENT", userAgent)

        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true

            if (!keepUserAgent)
            userAgentString = userAgent
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            domStorageEnabled = true
            // LOAD_NO_CACHE makes every load go to the network and ignore cached copies.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // Exposes WebAppInterface to page scripts under the global name Android; it is added
        // before loadUrl because a newly added interface is only visible to pages loaded
        // afterwards.
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            WebAppInterface(
                this,
                activityLauncher,
                viewModel
            ), "Android"
        )
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClientImpl(this)
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }
}
