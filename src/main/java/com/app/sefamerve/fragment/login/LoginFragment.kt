/*
 * Connects the login form and the Facebook and WhatsApp buttons to LoginAndRegisterViewModel, and
 * shows what its loginResult posts. onViewCreated must run before any login. It starts observing,
 * sets the labels and listeners, registers the Facebook callback, and starts the reCAPTCHA client
 * whose handle login needs later. Password login goes through login, and Facebook results come
 * back through the CallbackManager that onActivityResult feeds. The companion's static functions
 * take the fragment as a parameter, so code outside the class can start the click actions and pass
 * on observed values.
 */
package com.app.sefamerve.fragment.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.util.AppUtils
import app.tasks.ViewUtils
import app.ui.LoginCallback
import app.ui.MultiCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import config.DebugConfig
import listeners.ActivityClickListener
import listeners.LiveDataObserver
import listeners.SwitchClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.ResourceState
import storage.Storage
import utils.PreferenceManager
import loginandregister.LoginAndRegisterViewModel

/**
 * The login tab: email or phone and password, sent with a reCAPTCHA token to customer/login, or
 * Facebook and WhatsApp login. A successful login sets the logged-in flag, stores the customer and
 * closes the login screen; a refused one shows the shop's error.
 */
class LoginFragment : BaseFragment() {

    /**
     * Koin supplies the view model; by viewModel() resolves it on first use and scopes it to this
     * fragment.
     */
    private val viewModel: LoginAndRegisterViewModel by viewModel()
    /**
     * Created by initFacebook. onActivityResult uses it with !!, so it must exist before any
     * result arrives.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Read once, when the fragment object is built. A later change to App's settings, such as a
     * country change, does not reach an existing fragment.
     */
    private val settings: SettingsResponse = App.getSettingsResponse()
    private val translations: TranslationsModelResponse = App.getTranslationsResponse()
    /**
     * Set asynchronously when the reCAPTCHA init succeeds, and null until then. login passes it to
     * execute in whatever state it is.
     */
    private var handle: RecaptchaHandle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle stops delivery once the view is destroyed. The
        // number is passed to LiveDataObserver unchanged.
        viewModel.loginResult.observe(viewLifecycleOwner, LiveDataObserver({ it: Any? -> onLoginResult(it) }, 3))
        initUI(view)
        initFacebook()
        // init runs each time the view is created. On success the callback casts the result to
        // RecaptchaHandle and keeps it in handle.
        Recaptcha.getClient(requireContext()).init("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener(MultiCallback({ it: Any? -> handle = it as RecaptchaHandle }))
    }

    private fun initUI(view: View) {
        view.findViewById<TextInputLayout>(R.id.emailOrPhoneLoginTextInputLayout).hint = translations.login_form_email_tel_label
        view.findViewById<TextInputLayout>(R.id.passwordLoginTextInputLayout).hint = translations.register_form_password_label
        view.findViewById<TextView>(R.id.loginOrTextView).text = translations.common_or_text
        view.findViewById<AppCompatButton>(R.id.loginButton).apply {
            text = translations.login_form_login_btn
            setOnClickListener { login() }
        }
        view.findViewById<AppCompatButton>(R.id.facebookLoginButton).setOnClickListener(ActivityClickListener(this, 3))
        view.findViewById<AppCompatButton>(R.id.whatsappLoginButton).setOnClickListener(SwitchClickListener(this, 4))
    }

    /** Both fields must be filled; the token comes from reCAPTCHA unless this is a debug build. */
    private fun login() {
        val emailOrPhone = requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneLoginEditText).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.passwordLoginEditText).text.toString()
        // If either field is empty, the method returns without a message.
        if (emailOrPhone.isEmpty() || password.isEmpty()) {
            return
        }
        if (DebugConfig.isDebug) {
            viewModel.login(emailOrPhone, password, "")
        } else {
            // The typed values are captured here, so edits made while the token is fetched are not
            // sent. Only a success listener is attached, so a failed token request sends nothing
            // and shows nothing.
            Recaptcha.getClient(requireContext()).execute(handle, RecaptchaAction(RecaptchaActionType("login")))
                .addOnSuccessListener(LoginCallback({ it: Any? ->
                    viewModel.login(emailOrPhone, password, (it as RecaptchaResultData).tokenResult)
                }))
        }
    }

    private fun initFacebook() {
        // The manager must exist before registerCallback, because onActivityResult passes the
        // Facebook result through this same instance.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // Only the access token string is passed to the view model.
                viewModel.loginWithFacebook(result.accessToken.token)
            }

            override fun onCancel() {
                ToastUtils.showShort("Login Cancel")
            }

            override fun onError(error: FacebookException) {
                ToastUtils.showShort(error.message)
            }
        })
    }

    private fun onLoginResult(value: Any?) {
        // The cast throws if the observer receives anything other than a ResourceState.
        val state = value as ResourceState<*>
        // This is null once the view is gone, and it is passed to ViewUtils without a check.
        val progressBar = view?.findViewById<ProgressBar>(R.id.progressBar)
        when (state.status) {
            ResourceState.Status.LOADING -> ViewUtils.show(progressBar)
            ResourceState.Status.FAILED -> {
                ViewUtils.hide(progressBar)
                LogUtils.e(state.message, state.error)
                AppUtils.showResourceMessage(state, requireActivity())
            }
            // SUCCESS only means the call returned. isSuccess tells whether the shop accepted the
            // login.
            ResourceState.Status.SUCCESS -> {
                ViewUtils.hide(progressBar)
                val response = state.data as LoginResponse
                if (response.isSuccess) {
                    ViewUtils.isLoggedIn = true
                    // The id goes to preferences and the whole customer_info goes to Storage,
                    // under separate keys.
                    PreferenceManager.getInstance().putInt("SPPARAM_CUSTOMER_ID", response.customer_info.id)
                    Storage.put("LOGIN_RESPONSE", response.customer_info)
                    App.getInstance().syncEmarsysContact()
                    val adjustEvent = AdjustEvent("u1hq4z")
                    // The partner parameter carries the customer id as text.
                    adjustEvent.addPartnerParameter("CustomerId", response.customer_info.id.toString())
                    Adjust.trackEvent(adjustEvent)
                    // Finishing the hosting activity closes the login screen after the data is
                    // saved.
                    requireActivity().finish()
                } else if (response.errors.isNotEmpty()) {
                    MaterialDialog(requireContext()).title(text = translations.login_form_login_btn)
                        .message(text = response.errors[0].error_message).positiveButton(R.string.okay).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result to Facebook's manager before the default handling. It throws if
        // initFacebook has not run yet.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        @JvmStatic
        fun onFacebookLoginClick(fragment: LoginFragment, view: View) {
            val bundle = Bundle()
            bundle.putString("event", "login")
            bundle.putString(FirebaseAnalytics.Param.METHOD, "Facebook")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("login", bundle)
            LoginManager.getInstance().logInWithReadPermissions(fragment, fragment.settings.facebook_login_scopes)
        }

        /** WhatsApp login happens in the WhatsApp app, opened on the shop's login link. */
        @JvmStatic
        fun onWhatsappLoginClick(fragment: LoginFragment, view: View) {
            // Any failure, such as no app that can open the link, is only logged and the screen
            // stays open. On success, the login screen closes right after the link is started.
            try {
                val bundle = Bundle()
                bundle.putString("event", "login")
                bundle.putString(FirebaseAnalytics.Param.METHOD, "Whatsapp")
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("login", bundle)
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.settings.whatsapp_login_url)))
                fragment.requireActivity().finish()
            } catch (e: Exception) {
                LogUtils.e("WHATSAPP_LOGIN", e)
            }
        }

        /**
         * Each dispatch function calls the given function with the value and returns its result.
         * They differ only in name.
         */
        @JvmStatic
        fun dispatchObserverValueFour(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun dispatchObserverValue(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun dispatchObserverValueFive(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun dispatchLoginRecaptchaResult(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun dispatchRecaptchaResult(function: (Any?) -> Unit, value: Any?) = function(value)
    }
}
