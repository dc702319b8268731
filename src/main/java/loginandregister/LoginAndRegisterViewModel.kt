package loginandregister

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.LoginResponse
import resource.ResourceState

/**
 * The login and register screen's view model, also the login tab's: sign-in with email or phone,
 * password and a reCAPTCHA token (customer/login), or with a Facebook access token
 * (customer/facebook_login). Both post to loginResult.
 */
class LoginAndRegisterViewModel(val service: ServiceInterface) : ViewModel() {

    val loginResult = MutableLiveData<ResourceState<LoginResponse>>()

    fun login(emailOrPhone: String, password: String, token: String) =
        AppUtils.launchRequest(loginResult, suspend { service.login(emailOrPhone, password, token) })

    fun loginWithFacebook(token: String) =
        AppUtils.launchRequest(loginResult, suspend { service.loginWithFacebook(token) })
}
