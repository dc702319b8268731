package account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.EmptyResponse
import com.app.sefamerve.api.response.LoginResponse
import resource.ResourceState

/**
 * The account screen's view model: the login check (customer/is_logged_in) and the logout that a
 * rest_trigger menu entry runs (customer/logout), each a request block for AppUtils.launchRequest
 * with the state it posts to.
 */
class AccountViewModel(val service: ServiceInterface) : ViewModel() {

    val loginState = MutableLiveData<ResourceState<LoginResponse>>()

    val logoutState = MutableLiveData<ResourceState<EmptyResponse>>()

    val refreshAccountAction: suspend () -> LoginResponse = { service.isLoggedIn() }

    val restTriggerAction: suspend () -> EmptyResponse = { service.logout() }
}
