/*
 * Handles the result of a login request made from the WebView screen, given as a ResourceState.
 * Status 2 hides the progress bar and, for a successful LoginResponse, marks the user as logged
 * in, stores the customer id that WebAppInterface reads for Adjust events, saves the customer info
 * and syncs the contact. Status 3 hides the bar and shows the error message, and any other status
 * does nothing.
 */
package app.webbridge

import android.widget.ProgressBar
import app.util.AppUtils
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.response.LoginResponse
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import storage.Storage
import utils.PreferenceManager
import app.tasks.ViewUtils

/**
 * Implements the function type (Any?) -> Unit, so an instance can be passed wherever such a
 * callback is expected.
 */
class WebViewLoginLambda(
    val webViewActivity: WebViewActivity
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Anything that is not a ResourceState, null included, makes this cast throw.
        val loginResponse = result as ResourceState<*>

        when (loginResponse.status) {

            2 -> {
                val progressBar = webViewActivity.findViewById<ProgressBar>(R.id.progressBar)
                ViewUtils.hide(progressBar)
                // The local result hides the parameter; null data leads to the else branch.
                val result = loginResponse.data as LoginResponse?

                LogUtils.d("isLoggedIn", result?.isSuccess)

                if (result != null && result.isSuccess) {
                    // customer_id is stored only on success, so a failed login leaves any earlier
                    // stored id in place.
                    ViewUtils.isLoggedIn = true
                    PreferenceManager.getInstance().putInt("SPPARAM_CUSTOMER_ID", result.customer_id)
                    Storage.put(
                        "LOGIN_RESPONSE",
                        result.customer_info
                    )

                    App.getInstance().syncEmarsysContact()

                } else {
                    // LOGIN_RESPONSE is still overwritten on failure, with the failed response's
                    // customer_info, or with null when data is null.
                    Storage.put(
                        "LOGIN_RESPONSE",
                        result?.customer_info
                    )

                }
            }

            3 -> {
                val progressBar = webViewActivity.findViewById<ProgressBar>(R.id.progressBar)
                ViewUtils.hide(progressBar)
                LogUtils.e(loginResponse.error, loginResponse.message)

                AppUtils.showResourceMessage(loginResponse, webViewActivity)
            }
        }
    }
}
