package register

import androidx.lifecycle.i0_2
import androidx.lifecycle.x
import androidx.navigation.a0_2

import resource.ResourceState

import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CheckTwoFactorResponse
import com.app.sefamerve.api.response.GetTwoFactorResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.RegisterResponse

class RegisterViewModel(
    private val service: ServiceInterface
) : i0_2() {

    /**
     * Each request publishes its ResourceState to its own field.
     */
    val registerResult = x<ResourceState<RegisterResponse>>()

    val loginResult = x<ResourceState<LoginResponse>>()

    val twoFactorResult = x<ResourceState<GetTwoFactorResponse>>()

    val checkTwoFactorResult = x<ResourceState<CheckTwoFactorResponse>>()

    fun register(
        emailOrPhone: String,
        password: String,
        firstName: String,
        lastName: String,
        isConfirmed: Int,
        recaptcha: String?,
    ) = a0_2.I(registerResult) {
        // The fixed 1 and isConfirmed passed twice are positional; keep their order matching the
        // service signature.
        service.register(emailOrPhone, password, firstName, lastName, 1, isConfirmed, isConfirmed, recaptcha)
    }

    fun checkTwoFactorCode(emailOrPhone: String, code: String) = a0_2.I(checkTwoFactorResult) {
        service.checkTwoFactorCode(emailOrPhone, code)
    }

    /**
     * With the default null, !! throws NullPointerException inside the block given to a0_2.I.
     */
    fun getTwoFactorCode(emailOrPhone: String? = null) = a0_2.I(twoFactorResult) {
        (if (emailOrPhone != null ) service.getTwoFactorCode(emailOrPhone) else null)!!
    }

    fun loginWithFacebook(token: String) = a0_2.I(loginResult) { service.loginWithFacebook(token) }

}
