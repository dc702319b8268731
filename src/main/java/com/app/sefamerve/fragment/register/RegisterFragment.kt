/*
 * Drives account sign-up through a form with email or phone, name, surname and password, plus
 * Facebook and WhatsApp entry points. The register click asks RegisterViewModel for a two-factor
 * code. A successful reply opens a dialog with a countdown, and the entered code is then checked.
 * A positive check fetches a reCAPTCHA token (skipped in debug builds) and submits the
 * registration. Results return through LiveData observers registered in onViewCreated; these show
 * errors, send Adjust and Firebase analytics events, and finish the host activity on success.
 * Facebook login relies on a CallbackManager that onActivityResult must feed, and the reCAPTCHA
 * handle is filled in asynchronously after the view is created.
 */
package com.app.sefamerve.fragment.register

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import app.util.AppUtils
import storage.Storage
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import config.DebugConfig
import databinding.FragmentRegisterBinding
import listeners.ActivityClickListener
import listeners.SwitchClickListener
import app.ui.ActionClickListener
import app.ui.NavigationClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.PreferenceManager
import register.RegisterViewModel
import app.tasks.ViewUtils

class RegisterFragment : BaseFragment() {

    private lateinit var binding: FragmentRegisterBinding
    private val viewModel: RegisterViewModel by viewModel()
    private var callbackManager: CallbackManager? = null
    /**
     * Taken from App once, when the fragment is constructed; a different object set in App later
     * is not picked up through this field.
     */
    private val settings: SettingsResponse = App.getSettingsResponse()
    /**
     * Holds the most recent two-factor dialog so successAndFinishActivity and
     * onTwoFactorCancelClick can dismiss it; it stays uninitialized until the first code request
     * succeeds.
     */
    lateinit var dialog: Dialog
    private val translations: TranslationsModelResponse = App.getTranslationsResponse()
    /**
     * Null until the reCAPTCHA init in onViewCreated succeeds. afterTwoAuthCallRegister passes it
     * to execute, so a non-debug registration depends on that init having finished first.
     */
    private var handle: RecaptchaHandle? = null
    /**
     * The countdown of the latest dialog; successAndFinishActivity cancels it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Runs after the server has confirmed the two-factor code. It reads the form again and submits
     * it through viewModel.register, whose outcome arrives in the registerResult observer. The
     * notify checkbox is sent as 1 or 0.
     */
    private fun afterTwoAuthCallRegister() {
        val email = requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString()
        val name = requireView().findViewById<TextInputEditText>(R.id.nameEditText).text.toString()
        val surname = requireView().findViewById<TextInputEditText>(R.id.surnameEditText).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.passwordRegisterEditText).text.toString()
        val acceptNotify = requireView().findViewById<CheckBox>(R.id.acceptNotifyCheckbox).isChecked
        // Debug builds send a null token and skip the reCAPTCHA round trip.
        if (DebugConfig.isDebug) {
            viewModel.register(email, password, name, surname, if (acceptNotify) 1 else 0, null)
        } else {
            // Outside debug, a token for the "login" action is fetched asynchronously.
            // Registration happens only in the success listener; a failure only shows its message
            // in a toast.
            val task = Recaptcha.getClient(requireContext()).execute(handle, RecaptchaAction(RecaptchaActionType("login")))
            task.addOnSuccessListener {
                val token = it.tokenResult
                viewModel.register(email, password, name, surname, if (acceptNotify) 1 else 0, token)
            }.addOnFailureListener { Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show() }
        }
    }

    /**
     * Builds and shows the code-entry dialog each time a code request succeeds (see the
     * twoFactorResult observer). The dialog is not cancelable, so back presses and outside touches
     * do not close it. Only its own controls, a new-code request or successAndFinishActivity
     * remove it.
     */
    private fun checktwofactorActivity() {
        // Throws if the fragment is not attached to an activity.
        val dialog = activity?.let { Dialog(it) } ?: throw NullPointerException()
        // Stored in the field as well, so code outside this method can dismiss it.
        this.dialog = dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_gettwofactor)
        val closeButton = dialog.findViewById<ImageView>(R.id.closeButton1)
        val checkEmailTextView = dialog.findViewById<TextView>(R.id.checkEmailTextView)
        val enteredEmailTextView = dialog.findViewById<TextView>(R.id.enteredEmailTextView)
        val changeTextView = dialog.findViewById<TextView>(R.id.changeTextView)
        val orTextView = dialog.findViewById<TextView>(R.id.orTextView5)
        val enterCodeTextView = dialog.findViewById<TextView>(R.id.enterCodeTextView)
        val codeEditText = dialog.findViewById<TextView>(R.id.codeEditText)
        val timerTextView = dialog.findViewById<TextView>(R.id.timerTextView)
        val checktwofactorButton = dialog.findViewById<Button>(R.id.checktwofactorButton)
        val asknewcodeButton = dialog.findViewById<Button>(R.id.asknewcodeButton)

        // Input that parses as a number (intOrString true) gets the phone wording; anything else
        // gets the email wording.
        if (intOrString(requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString())) {
            checkEmailTextView.text = translations.register_verify_phone_number
            orTextView.text = translations.register_verify_phone_number_description
        } else {
            checkEmailTextView.text = translations.register_verify_email_address
            orTextView.text = translations.register_verify_email_address_description
        }
        enterCodeTextView.text = translations.register_verify_input_code
        // A translation "change" shows as " (change)" after the entered address.
        changeTextView.text = " (" + translations.register_verify_change + ")"
        checktwofactorButton.text = translations.register_form_register_btn
        asknewcodeButton.text = translations.register_verify_new_code
        enteredEmailTextView.text = requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString()

        // The new-code button starts gray and turns green only when the countdown ends. Its click
        // listener checks the timer text, not the color.
        asknewcodeButton.backgroundTintList = context?.resources?.getColorStateList(R.color.gray)
        // A 59-second countdown with one-second ticks. Its displayed value doubles as the state
        // both buttons read, where "0" means expired.
        timer = object : CountDownTimer(59000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, by integer division: 41999 ms shows "41".
                timerTextView.text = Integer.toString(millisUntilFinished.toString().toInt() / 1000)
                asknewcodeButton.backgroundTintList = context?.resources?.getColorStateList(R.color.gray)
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // The buttons below test for exactly "0", which is set here when the countdown
                // ends.
                timerTextView.text = "0"
                asknewcodeButton.backgroundTintList = context?.resources?.getColorStateList(R.color.sefa_green)
            }
        }.start()

        // Ignored while the countdown runs. Otherwise the current dialog is dismissed and a new
        // code is requested; when that request succeeds, the twoFactorResult observer builds a
        // fresh dialog and timer.
        asknewcodeButton.setOnClickListener {
            if (timerTextView.text == "0") {
                if (this.dialog.isShowing) {
                    this.dialog.dismiss()
                }
                viewModel.getTwoFactorCode(requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString())
                asknewcodeButton.backgroundTintList = context?.resources?.getColorStateList(R.color.gray)
            }
        }
        // Checks run in order: expired countdown first, then code length. An expired dialog
        // therefore always asks for a new code, even when the code looks valid. The local timer
        // here is the displayed text and shadows the CountDownTimer field.
        checktwofactorButton.setOnClickListener {
            val code = codeEditText.text.toString()
            val timer = timerTextView.text
            if (timer == "0") {
                Toast.makeText(activity?.applicationContext, """Hata:Lütfen Tekrar Kod İsteyin.""", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Codes shorter than four characters, such as "123", are rejected locally. "1234" goes
            // to checkTwoFactorCode together with the current contents of the email-or-phone
            // field.
            if (code.isEmpty() || code.length < 4) {
                Toast.makeText(activity?.applicationContext, """Hata:Lütfen Kodu Giriniz.""", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            viewModel.checkTwoFactorCode(requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString(), code)
        }
        closeButton.setOnClickListener(ActionClickListener(this, 7))
        changeTextView.setOnClickListener(ActionClickListener(this, 7))
        dialog.show()
    }

    /**
     * Creates the CallbackManager that onActivityResult forwards to, then registers the login
     * callback on it. A successful login hands its access token to viewModel.loginWithFacebook,
     * whose result lands in the loginResult observer.
     */
    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // Clears any Facebook session LoginManager already holds before the callback is attached.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult?> {
            override fun onSuccess(loginResult: LoginResult?) {
                // Asserts a non-null result, although the callback type allows null.
                val token = loginResult!!.accessToken.token
                viewModel.loginWithFacebook(token)
            }

            override fun onCancel() {
                ToastUtils.showShort("Login Cancel")
            }

            override fun onError(exception: FacebookException) {
                ToastUtils.showShort(exception.message)
                // After an authorization failure, a token that is still present is logged out, so
                // the next attempt starts without it.
                if (exception is FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut()
                    }
                }
            }
        })
    }

    // Resource status 2 means success, 3 means error
    private fun initObservers() {
        // A confirmed code leads to registration, and a rejected one only shows a toast. Statuses
        // other than 2, errors included, are ignored here.
        viewModel.checkTwoFactorResult.observe(viewLifecycleOwner) {
            when (it.status) {
                2 -> {
                    if (it.data?.two_factor_result == true) {
                        afterTwoAuthCallRegister()
                    } else {
                        Toast.makeText(activity, """Kod Hatalı! Tekrar Deneyiniz.""", Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }
        // Fires for both the first request from the register button and each new-code request from
        // the dialog; every success builds a new dialog.
        viewModel.twoFactorResult.observe(viewLifecycleOwner) {
            when (it.status) {
                2 -> {
                    checktwofactorActivity()
                }
                else -> {}
            }
        }
        // Errors are logged and shown via AppUtils.showResourceMessage. A success flag sends two
        // Adjust events, finishes the activity and logs a Firebase sign_up event. A failed flag
        // shows only the first server error.
        viewModel.registerResult.observe(viewLifecycleOwner) {
            when (it.status) {
                3 -> {
                    LogUtils.e(it.message, it.error)
                    AppUtils.showResourceMessage(it, requireActivity())
                }
                2 -> {
                    if (it.data?.isSuccess == true) {
                        // The customer id is read from preferences as stored before this point; 0
                        // (none stored) or below leaves the CustomerId parameter off.
                        var adjustEvent = AdjustEvent("3mdweh")
                        val customerIdRegister = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                        if (customerIdRegister > 0) {
                            adjustEvent.addPartnerParameter("CustomerId", customerIdRegister.toString())
                        }
                        // The currency comes from the current App settings, not from the settings
                        // field captured at construction.
                        adjustEvent.addPartnerParameter("fb_currency", App.getSettingsResponse().currency_code)
                        Adjust.trackEvent(adjustEvent)

                        // The second event repeats the same stored-id check but carries no
                        // currency.
                        adjustEvent = AdjustEvent("u1hq4z")
                        val customerIdLogin = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                        if (customerIdLogin > 0) {
                            adjustEvent.addPartnerParameter("CustomerId", customerIdLogin.toString())
                        }
                        Adjust.trackEvent(adjustEvent)
                        // finish() does not stop this observer, so the Firebase event below is
                        // still logged. It uses the application from Utils.getApp() rather than
                        // the fragment.
                        successAndFinishActivity()
                        val bundle = Bundle()
                        bundle.putString("event", "sign_up")
                        bundle.putString(FirebaseAnalytics.Param.METHOD, "Email")
                        FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("sign_up", bundle)
                    } else {
                        // Only errors[0] is shown; a null or empty list shows nothing.
                        if (it.data?.errors?.isNotEmpty() == true) {
                            MaterialDialog(requireContext()).title(text = translations.register_form_register_btn).message(text = it.data.errors[0].error_message).positiveButton(R.string.okay).show()
                        }
                    }
                }
                else -> {}
            }
        }
        // Fed by the Facebook login. On success, the customer id is stored first, so the Adjust
        // event below reads back the id just saved.
        viewModel.loginResult.observe(viewLifecycleOwner) {
            when (it.status) {
                3 -> {
                    LogUtils.e(it.message, it.error)
                    AppUtils.showResourceMessage(it, requireActivity())
                }
                2 -> {
                    if (it.data?.isSuccess == true) {
                        ViewUtils.isLoggedIn = true
                        // Login state is written to ViewUtils, preferences and Storage before
                        // syncEmarsysContact runs and the activity finishes.
                        PreferenceManager.getInstance().putInt("SPPARAM_CUSTOMER_ID", it.data.customer_info.id)
                        Storage.put("LOGIN_RESPONSE", it.data.customer_info)
                        App.getInstance().syncEmarsysContact()
                        val adjustEvent = AdjustEvent("u1hq4z")
                        val customerIdLogin = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
                        if (customerIdLogin > 0) {
                            adjustEvent.addPartnerParameter("CustomerId", customerIdLogin.toString())
                        }
                        Adjust.trackEvent(adjustEvent)
                        successAndFinishActivity()
                    } else {
                        if (it.data?.errors?.isNotEmpty() == true) {
                            // Follows the same first-error rule as the register observer, titled
                            // with the login button text.
                            MaterialDialog(requireContext()).title(text = translations.login_form_login_btn).message(text = it.data.errors[0].error_message).positiveButton(R.string.okay).show()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Applies translated labels, builds the two link texts from settings, and wires the clicks and
     * text watchers. It is called from onViewCreated, so requireView() is available.
     */
    private fun initUI() {
        requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneTextInputLayout)?.apply {
            hint = translations.login_form_email_tel_label
        }
        requireView().findViewById<TextView>(R.id.orTextView)?.apply {
            text = translations.common_or_text
        }
        requireView().findViewById<TextInputLayout>(R.id.nameTextInputLayout)?.apply {
            hint = translations.register_form_name_label
        }
        requireView().findViewById<TextInputLayout>(R.id.surnameTextInputLayout)?.apply {
            hint = translations.register_form_last_name_label
        }
        requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLayout)?.apply {
            hint = translations.register_form_password_label
        }
        requireView().findViewById<AppCompatButton>(R.id.registerButton)?.apply {
            text = translations.register_form_register_btn
        }
        setAcceptNotifyTextView(requireView().findViewById(R.id.acceptNotifyTextView), settings)
        setConfirmedTextView(requireView().findViewById(R.id.registerConfirmedTextView), settings)
        requireView().findViewById<TextView>(R.id.registerMessageTextView)?.apply {
            text = translations.register_message_text
        }
        requireView().findViewById<AppCompatButton>(R.id.registerButton)?.apply {
            // The register click is routed through NavigationClickListener with this fragment.
            setOnClickListener(NavigationClickListener(this@RegisterFragment, 3))
        }
        requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText)?.apply {
            // Each of the four fields reruns validateForButton after every edit, including
            // programmatic ones such as the setText in onResume.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    validateForButton()
                }
            })
        }
        requireView().findViewById<TextInputEditText>(R.id.nameEditText)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    validateForButton()
                }
            })
        }
        requireView().findViewById<TextInputEditText>(R.id.surnameEditText)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    validateForButton()
                }
            })
        }
        requireView().findViewById<TextInputEditText>(R.id.passwordRegisterEditText)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    validateForButton()
                }
            })
        }
        requireView().findViewById<AppCompatButton>(R.id.facebookRegisterButton)?.apply {
            setOnClickListener(ActivityClickListener(this@RegisterFragment, 4))
        }
        requireView().findViewById<AppCompatButton>(R.id.whatsappRegisterButton)?.apply {
            setOnClickListener(SwitchClickListener(this@RegisterFragment, 6))
        }
    }

    private fun setAcceptNotifyTextView(view: TextView, settings: SettingsResponse) {
        val ssb = SpannableStringBuilder()
        for (item in settings.links.register_text_register_ad_notify.texts) {
            ssb.append(item.text)
            if (item.link.isNotEmpty()) {
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(requireActivity(), item.link, false)
                    }

                    // Draws linked pieces in the view's link color, underlined.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }

                }, ssb.length - item.text.length, ssb.length, 0)
            }
        }
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Builds the text the same way as setAcceptNotifyTextView, from the register_text_confirmed
     * pieces.
     */
    private fun setConfirmedTextView(view: TextView, settings: SettingsResponse) {
        val ssb = SpannableStringBuilder()
        for (item in settings.links.register_text_confirmed.texts) {
            ssb.append(item.text)
            if (item.link.isNotEmpty()) {
                ssb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(requireActivity(), item.link, false)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.linkColor
                        ds.isUnderlineText = true
                    }

                }, ssb.length - item.text.length, ssb.length, 0)
            }
        }
        view.movementMethod = LinkMovementMethod.getInstance()
        view.setText(ssb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Only swaps the register button's background between the active and passive drawables and
     * does not change whether the button is enabled. validateForRegister is what gates the code
     * request.
     */
    private fun validateForButton() {
        val email = requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString()
        val name = requireView().findViewById<TextInputEditText>(R.id.nameEditText).text.toString()
        val surname = requireView().findViewById<TextInputEditText>(R.id.surnameEditText).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.passwordRegisterEditText).text.toString()
        val button = requireView().findViewById<AppCompatButton>(R.id.registerButton)
        // Non-empty is the only test, so a single space counts as filled.
        if (email.isNotEmpty() && name.isNotEmpty() && surname.isNotEmpty() && password.isNotEmpty()) {
            button?.setBackgroundResource(R.drawable.button_registerlogin_active)
        }
        else {
            button?.setBackgroundResource(R.drawable.button_registerlogin_passive)
        }
    }

    /**
     * Applies the same emptiness test as validateForButton and returns the outcome for
     * onTwoFactorConfirmClick.
     */
    private fun validateForRegister(): Boolean {
        val email = requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString()
        val name = requireView().findViewById<TextInputEditText>(R.id.nameEditText).text.toString()
        val surname = requireView().findViewById<TextInputEditText>(R.id.surnameEditText).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.passwordRegisterEditText).text.toString()
        return email.isNotEmpty() && name.isNotEmpty() && surname.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * Sends the token as a low-priority GET tagged "MY_NETWORK_CALL" and hands the JSON result to
     * RecaptchaVerifyCallback. That callback's handlers have empty bodies, so nothing here acts on
     * the outcome.
     */
    fun handleVerify(responseToken: String) {
        val responses = AndroidNetworking.get("https://www.google.com/recaptcha/api/siteverify?secret=YOUR_RECAPTCHA_SECRET&response=" + responseToken)
            .setTag("MY_NETWORK_CALL")
            .setPriority(Priority.LOW)
            .build()
        responses.getAsJSONObject(RecaptchaVerifyCallback())
    }

    /**
     * Forwards every result to the Facebook CallbackManager, so a login started by
     * onFacebookButtonClick reaches the callback registered in initFacebook. Requires initFacebook
     * to have run first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Applies a preselected email or phone held by the host activity. When one is present, the
     * Facebook button and the "or" divider are hidden and the field is filled. The host must be a
     * LoginAndRegisterActivity, or the cast throws; views are looked up through the activity.
     */
    override fun onResume() {
        super.onResume()
        val loginActivity = requireActivity() as LoginAndRegisterActivity
        val preSelectedEmailOrPhone = loginActivity.preSelectedEmailOrPhone
        LogUtils.d("preSelectedEmailOrPhone", preSelectedEmailOrPhone)
        if (preSelectedEmailOrPhone.isNotEmpty()) {
            loginActivity.findViewById<AppCompatButton>(R.id.facebookRegisterButton)?.let {
                ViewUtils.hide(it)
            }
            loginActivity.findViewById<TextView>(R.id.orTextView)?.let {
                ViewUtils.hide(it)
            }
            // Only an empty field takes the preselection, so an edit survives a return to this screen.
            if (loginActivity.findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.isNullOrEmpty())
                // setText fires the field's watcher, so the button background updates at once.
                loginActivity.findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).setText(preSelectedEmailOrPhone)
        }
    }

    /**
     * Observers are registered first and use viewLifecycleOwner, so they are tied to this view.
     * The reCAPTCHA init completes later, and handle stays null until its success listener runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initUI()
        initFacebook()
        val recaptchaClient = Recaptcha.getClient(requireContext())
        recaptchaClient.init("YOUR_RECAPTCHA_SITE_KEY")
            .addOnSuccessListener {
                handle = it
                LogUtils.d("recaptcha-success", handle)
            }
            .addOnFailureListener {
                // A failed init is only logged, and handle stays null.
                LogUtils.d("recaptcha", it.toString())
            }
    }

    /**
     * Cancels the latest countdown, dismisses the dialog if one was ever built, then finishes the
     * host activity. It is reached from both the register and the login success paths.
     */
    private fun successAndFinishActivity() {
        timer?.cancel()
        // The isInitialized check covers the Facebook path, where no dialog exists.
        if (::dialog.isInitialized) dialog.dismiss()
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    fun intOrString(str: String) = try {
        str.toDouble()
        true
    }
    catch (e: NumberFormatException) {
        false
    }

    /**
     * The click and observer handlers that the kind classes (listeners.*, app.ui.*) call for this
     * screen; an observer's handler passes the value on to the screen's lambda.
     */
    companion object {
        /**
         * Logs a Firebase sign_up event with method Facebook, then starts the read-permission
         * login with scopes from settings. The result returns through onActivityResult.
         */
        @JvmStatic
        fun onFacebookButtonClick(fragment: RegisterFragment, view: View) {
                val bundle = Bundle()
                bundle.putString("event", "sign_up")
                bundle.putString(FirebaseAnalytics.Param.METHOD, "Facebook")
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("sign_up", bundle)
                LoginManager.getInstance().logInWithReadPermissions(fragment, App.getSettingsResponse().facebook_login_scopes)
        }

        /**
         * Logs a login event with the stored customer id ("0" if none), opens the configured
         * WhatsApp login URL with ACTION_VIEW, and finishes the activity. Any exception on the
         * way, such as no app being able to handle the intent, is logged and leaves the activity
         * open.
         */
        @JvmStatic
        fun onWhatsappButtonClick(fragment: RegisterFragment, view: View) = with(fragment) {
                try {
                    val customerId = PreferenceManager.getInstance().getInt("SPPARAM_CUSTOMER_ID", 0)
                    val bundle = Bundle()
                    bundle.putString("event", "login")
                    bundle.putString(FirebaseAnalytics.Param.METHOD, "Whatsapp")
                    bundle.putString("user_id", customerId.toString())
                    FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("login", bundle)
                    val openURL = Intent(Intent.ACTION_VIEW)
                    openURL.data = Uri.parse(settings.whatsapp_login_url)
                    startActivity(openURL)
                    requireActivity().finish()
                    App.userToken = App.userToken
                } catch (e: Exception) {
                    LogUtils.e("WHATSAPP_LOGIN", e)
                }
        }

        /** The register button asks for a two-factor code once the form is filled. */
        @JvmStatic
        fun onTwoFactorConfirmClick(fragment: RegisterFragment, view: View) = with(fragment) {
                if (validateForRegister()) {
                    viewModel.getTwoFactorCode(requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneRegisterEditText).text.toString())
                }
        }

        @JvmStatic
        fun onTwoFactorCancelClick(fragment: RegisterFragment, view: View) {
            fragment.dialog.dismiss()
        }

        /**
         * Each of these four forwarders calls function with value unchanged and returns its
         * result.
         */
        @JvmStatic
        fun onTwoFactorVerified(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun onTwoFactorRequired(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun onLoginResponse(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun forwardRegisterObserver(function: (Any?) -> Unit, value: Any?) = function(value)
    }

}
