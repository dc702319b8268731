/*
 * Reacts to login request states. On success it marks the user as logged in, stores the customer
 * id and info, and syncs the contact. An unsuccessful response stores whatever customer info came
 * back, possibly null, under the same key. A failed request is logged and its message is shown.
 */
package app.ui

import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.api.response.LoginResponse
import app.tasks.ViewUtils
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import resource.ResourceState.Status
import storage.Storage
import utils.PreferenceManager

class LoginResultObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        state as ResourceState<*>
        when (state.status) {
            Status.SUCCESS -> {
                val response = state.data as LoginResponse?
                LogUtils.d("isLoggedIn", response?.isSuccess)
                if (response?.isSuccess == true) {
                    ViewUtils.isLoggedIn = true
                    PreferenceManager.getInstance()
                        .putInt("SPPARAM_CUSTOMER_ID", response.customer_id)
                    Storage.put("LOGIN_RESPONSE", response.customer_info)
                    // The sync runs after the id and info are stored.
                    App.getInstance().syncEmarsysContact()
                } else {
                    // isLoggedIn is not cleared here, so an earlier true value stays.
                    Storage.put(
                        "LOGIN_RESPONSE",
                        response?.customer_info
                    )
                }
            }
            Status.FAILED -> {
                LogUtils.e(state.tag, state.message)
                app.util.AppUtils.showResourceMessage(state, activity)
            }
        }
    }
}
