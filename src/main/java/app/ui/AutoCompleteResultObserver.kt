/*
 * Reacts to autocomplete request states. On success it rebuilds the activity's suggestion list
 * from the response and records an analytics event. On failure it logs the error, and a loading
 * state does nothing.
 */
package app.ui

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sefamerve.MainActivity
import com.app.sefamerve.api.response.AutoCompleteResponse
import app.tasks.ViewUtils
import resource.ResourceState
import resource.ResourceState.Status
import utils.PreferenceManager

class AutoCompleteResultObserver(private val activity: MainActivity) : (Any?) -> Unit {
    override operator fun invoke(state: Any?) {
        // Any value that is not a ResourceState throws ClassCastException here.
        state as ResourceState<*>
        when (state.status) {
            Status.SUCCESS -> {
                val response = state.data as AutoCompleteResponse?
                activity.autoCompleteItems.clear()
                // Keeps insights that need no login, and also the login-only ones while the user
                // is logged in. It then keeps those that start with the last query, ignoring case,
                // so the query "sh" keeps "Shoes".
                response?.insights?.filter {
                    when (it.require_login) {
                        true -> ViewUtils.isLoggedIn
                        false -> true
                    }
                }?.filter { it.value.startsWith(activity.viewModel.lastQuery, true) }
                    ?.forEach { activity.autoCompleteItems.add(it) }
                activity.updateAutoCompleteVisibility()


                val adjustEvent = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
                val customerId = PreferenceManager.getInstance().getInt(
                    "SPPARAM_CUSTOMER_ID",
                    0
                )
                // 0 is the default when no id is stored, so the customer id is attached only when
                // it is positive.
                if (customerId > 0) {
                    adjustEvent.addPartnerParameter(
                        "CustomerId", customerId.toString()
                    )
                }

                Adjust.trackEvent(adjustEvent)

            }

            Status.FAILED -> {
                com.blankj.utilcode.util.LogUtils.e(state.tag, state.message)
            }
        }
    }
}
