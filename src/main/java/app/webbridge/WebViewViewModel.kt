package app.webbridge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.SettingsResponse
import resource.ResourceState

/**
 * The web view's view model: login holds the login check the page refreshes when it has loaded
 * (WebViewLoginLambda shows its result), scope the country change the page asks for
 * (ChangeCountry).
 */
class WebViewViewModel(val service: ServiceInterface) : ViewModel() {

    val login = MutableLiveData<ResourceState<LoginResponse>>()

    val scope = MutableLiveData<ResourceState<SettingsResponse>>()

    fun refreshLogin() = AppUtils.launchRequest(login, suspend { service.isLoggedIn() })
}
