/*
 * Exposes registration, login and two-factor calls of ServiceInterface as view-model methods. Each
 * method wraps one suspend service call and passes it to AppUtils.launchRequest together with the
 * MutableLiveData of ResourceState that belongs to that call. Callers therefore watch the field
 * that matches the method they invoke.
 */
package register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils

import resource.ResourceState

import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.RegisterResponse

class RegisterViewModel(
    private val service: ServiceInterface
) : ViewModel() {

    val registerResult = MutableLiveData<ResourceState<RegisterResponse>>()

    /**
     * Only loginWithFacebook passes this field to launchRequest.
     */
    val loginResult = MutableLiveData<ResourceState<LoginResponse>>()

    val twoFactorResult = MutableLiveData<ResourceState<GetTwoFactorResponse>>()

    val checkTwoFactorResult = MutableLiveData<ResourceState<CheckTwoFactorResponse>>()

    fun register(
        emailOrPhone: String,
        password: String,
        firstName: String,
        lastName: String,
        isConfirmed: Int,
        recaptcha: String?,
    ) = AppUtils.launchRequest(registerResult, suspend {
        // Passes 1 as the fixed fifth argument and isConfirmed as both the sixth and seventh; a
        // null recaptcha is sent as an empty string.
        service.register(emailOrPhone, password, firstName, lastName, 1, isConfirmed, isConfirmed, recaptcha.orEmpty())
    })

    fun checkTwoFactorCode(emailOrPhone: String, code: String) = AppUtils.launchRequest(checkTwoFactorResult, suspend {
        service.checkTwoFactorCode(emailOrPhone, code)
    })

    /**
     * With the default null, !! throws NullPointerException inside the block given to AppUtils.launchRequest.
     */
    fun getTwoFactorCode(emailOrPhone: String? = null) = AppUtils.launchRequest(twoFactorResult, suspend {
        (if (emailOrPhone != null ) service.getTwoFactorCode(emailOrPhone) else null)!!
    })

    fun loginWithFacebook(token: String) = AppUtils.launchRequest(loginResult, suspend { service.loginWithFacebook(token) })

}
