package app.webbridge

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.tasks.ViewUtils
import com.app.sefamerve.R
import com.app.sefamerve.activity.webview.WebViewActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Keeps the shop's pages in the web view. A page shows the progress bar while it loads; once it
 * has loaded, the login state is checked again, as the page may have signed the customer in or
 * out, and WebViewLoginLambda hides the bar with the result.
 */
class WebViewClientImpl(val activity: WebViewActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        ViewUtils.show(activity.findViewById<ProgressBar>(R.id.progressBar))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.getViewModel<WebViewViewModel>().refreshLogin()
    }
}
