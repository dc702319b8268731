/*
 * Lets the user choose the app language and shipping country and stores both choices. onCreate
 * binds the layout, logs a screen view on non-HMS builds, and ties the view model's three LiveData
 * outputs to observer targets. bindViews then labels the buttons from the translations, fills the
 * country spinner and preselects the stored country, after which the stored language button is
 * highlighted. Every highlight goes through selectLanguageButton, which records selectedLanguage
 * and calls saveSelection to write the language and spinner country to preferences and pass the
 * country to the view model. applyLanguage restarts the app from the splash screen.
 */
package com.app.sefamerve.activity.changelanguage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import base.BaseActivity
import listeners.ActivityClickListener
import changelanguage.ChangeLanguageViewModel
import changelanguage.ConfigTarget
import changelanguage.ErrorTarget
import changelanguage.ShippingTarget
import listeners.SwitchClickListener
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.CountryResponse
import databinding.ActivityChangelanguageBinding
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import app.tasks.ViewUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.AppFlavor
import utils.PreferenceManager
import utils.StatusBarUtils

class ChangeLanguageActivity : BaseActivity() {
    /**
     * Maps view ids to found views; only hits are stored, because getViewById returns before
     * getOrPut can insert a miss, so an absent id is looked up again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val viewModel: ChangeLanguageViewModel by viewModel()

    /**
     * Two-letter code set by selectLanguageButton; stays empty until a language button has been
     * selected.
     */
    var selectedLanguage: String = ""
    var languageChanged: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#84578E"))
        val binding = DataBindingUtil.setContentView<ActivityChangelanguageBinding>(
            this,
            R.layout.activity_changelanguage
        )

        // Reading the property triggers the lazy viewModel() delegate, so the Koin view model is
        // created at this point.
        viewModel
        binding.executePendingBindings()
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "ChangeLanguageScreen")
            val bundle = Bundle().apply {
                putString("screenName", "ChangeLanguageScreen")
            }
            FirebaseAnalytics.getInstance(Utils.getApp())
                    .logEvent("screenView", bundle)
        }

        // Each observer is bound to this activity's lifecycle, so values reach the targets only
        // while the activity is started, and delivery stops once it is destroyed.
        viewModel.configData.observe(this, Observer(ConfigTarget(this)))
        viewModel.shippingData.observe(this, Observer(ShippingTarget(this)))
        viewModel.errorData.observe(this, Observer(ErrorTarget(this)))

        // Must run before the language selection below, because that selection calls
        // saveSelection, which needs the spinner adapter in place for a non-null selected country.
        bindViews()

        // A stored code outside these five highlights no button, skips saveSelection and leaves
        // selectedLanguage empty.
        when (ViewUtils.getSelectedLanguage()) {
            "ar" -> selectLanguageButton(R.id.arabicButton)
            "de" -> selectLanguageButton(R.id.deutschButton)
            "en" -> selectLanguageButton(R.id.englishButton)
            "fr" -> selectLanguageButton(R.id.frenchButton)
            "tr" -> selectLanguageButton(R.id.turkishButton)
        }
    }

    fun bindViews() {
        val clickListener = ActivityClickListener(this, 0)
        getViewById(R.id.turkishButton)?.setOnClickListener(clickListener)
        getViewById(R.id.englishButton)?.setOnClickListener(clickListener)
        getViewById(R.id.frenchButton)?.setOnClickListener(clickListener)
        getViewById(R.id.arabicButton)?.setOnClickListener(clickListener)
        getViewById(R.id.deutschButton)?.setOnClickListener(clickListener)
        getViewById(R.id.startShoppingButton)?.setOnClickListener(SwitchClickListener(this, 0))

        val responseModel = App.getTranslationsResponse()

        (getViewById(R.id.turkishButton) as Button?)?.text = responseModel.splash_screen_languages_btn_group_tr
        (getViewById(R.id.englishButton) as Button?)?.text = responseModel.splash_screen_languages_btn_group_en
        (getViewById(R.id.frenchButton) as Button?)?.text = responseModel.splash_screen_languages_btn_group_fr
        (getViewById(R.id.arabicButton) as Button?)?.text = responseModel.splash_screen_languages_btn_group_ar
        (getViewById(R.id.deutschButton) as Button?)?.text = responseModel.splash_screen_languages_btn_group_de

        (getViewById(R.id.shippingCountryTextView) as TextView?)?.text = responseModel.splash_screen_shipping_country_label

        (getViewById(R.id.startShoppingButton) as Button?)?.text = responseModel.splash_screen_start_shopping_btn

        // Uses the same item layout for both the closed spinner and its drop-down rows.
        val adapter = ArrayAdapter(this, R.layout.item_country_spinner, App.getCountriesResponse().countries)
        adapter.setDropDownViewResource(R.layout.item_country_spinner)
        (getViewById(R.id.countriesSpinner) as Spinner?)?.adapter = adapter

        // The country whose code matches the stored one is selected by its adapter position. For
        // example, a match at the third entry gives index 2. When nothing matches, find returns
        // null, the let block is skipped and the spinner keeps its default first item.
        val selectedCountryCode = ViewUtils.getSelectedCountryCode()
        val country = App.getCountriesResponse().countries.find {
            val countryModel = it as CountryResponse
            return@find (countryModel.code == selectedCountryCode)
        }

        country?.let {
            val index = adapter.getPosition(it)
            (getViewById(R.id.countriesSpinner) as Spinner?)?.setSelection(index)
        }
    }

    /**
     * Resets all five buttons to white text and the unselected background, then restyles only the
     * chosen one. An id that matches no branch leaves every button unselected and selectedLanguage
     * unchanged, but the selection is still saved.
     */
    fun selectLanguageButton(id: Int) {
        (getViewById(R.id.turkishButton) as TextView?)?.setTextColor(Color.WHITE)
        (getViewById(R.id.englishButton) as TextView?)?.setTextColor(Color.WHITE)
        (getViewById(R.id.frenchButton) as TextView?)?.setTextColor(Color.WHITE)
        (getViewById(R.id.arabicButton) as TextView?)?.setTextColor(Color.WHITE)
        (getViewById(R.id.deutschButton) as TextView?)?.setTextColor(Color.WHITE)

        val selectedTextColor = ContextCompat.getColor(this, R.color.autoCompleteSelectedColor)
        val selectedButtonBackground = ContextCompat.getDrawable(this, R.drawable.bg_change_language_button_selected)
        val defaultButtonBackground = ContextCompat.getDrawable(this, R.drawable.bg_change_language_button_unselected)

        getViewById(R.id.turkishButton)?.setBackground(defaultButtonBackground)
        getViewById(R.id.englishButton)?.setBackground(defaultButtonBackground)
        getViewById(R.id.frenchButton)?.setBackground(defaultButtonBackground)
        getViewById(R.id.arabicButton)?.setBackground(defaultButtonBackground)
        getViewById(R.id.deutschButton)?.setBackground(defaultButtonBackground)

        // For example, arabicButton stores ar, gets the selected color and gets the selected
        // background.
        when (id) {
            R.id.turkishButton -> {
                selectedLanguage = "tr"
                (getViewById(R.id.turkishButton) as Button?)?.setTextColor(selectedTextColor)
                getViewById(R.id.turkishButton)?.setBackground(selectedButtonBackground)
            }
            R.id.englishButton -> {
                selectedLanguage = "en"
                (getViewById(R.id.englishButton) as Button?)?.setTextColor(selectedTextColor)
                getViewById(R.id.englishButton)?.setBackground(selectedButtonBackground)
            }
            R.id.frenchButton -> {
                selectedLanguage = "fr"
                (getViewById(R.id.frenchButton) as Button?)?.setTextColor(selectedTextColor)
                getViewById(R.id.frenchButton)?.setBackground(selectedButtonBackground)
            }
            R.id.arabicButton -> {
                selectedLanguage = "ar"
                (getViewById(R.id.arabicButton) as Button?)?.setTextColor(selectedTextColor)
                getViewById(R.id.arabicButton)?.setBackground(selectedButtonBackground)
            }
            R.id.deutschButton -> {
                selectedLanguage = "de"
                (getViewById(R.id.deutschButton) as Button?)?.setTextColor(selectedTextColor)
                getViewById(R.id.deutschButton)?.setBackground(selectedButtonBackground)
            }
        }

        // Runs on every highlight, including the preselection in onCreate, so simply opening the
        // screen rewrites the stored language and country.
        saveSelection()
    }

    /**
     * The non-null cast needs a selected spinner item; a missing spinner or an empty country list
     * makes selectedItem null and the cast throws. The country id is written as an Int and passed
     * to the view model as its decimal string.
     */
    fun saveSelection() {
        val selectedCountry = (getViewById(R.id.countriesSpinner) as Spinner?)?.selectedItem as CountryResponse
        val preferences = PreferenceManager.getInstance()

        preferences.putString("SPPARAM_SELECTED_APP_LANGUAGE", selectedLanguage)
        preferences.putInt("SPPARAM_SELECTED_COUNTRY_ID", selectedCountry.country_id)
        preferences.putString("SPPARAM_SELECTED_COUNTRY_NAME", selectedCountry.name)
        preferences.putString("SPPARAM_SELECTED_COUNTRY_CODE", selectedCountry.code)
        preferences.putString("SPPARAM_SELECTED_CURRENCY", selectedCountry.currency)


        viewModel.saveCountry(selectedCountry.country_id.toString())

        com.blankj.utilcode.util.LogUtils.d("selectedLanguage", selectedLanguage)
        com.blankj.utilcode.util.LogUtils.d("country_id", selectedCountry.country_id)
        com.blankj.utilcode.util.LogUtils.d("country_name", selectedCountry.name)
        com.blankj.utilcode.util.LogUtils.d("country_code", selectedCountry.code)
        com.blankj.utilcode.util.LogUtils.d("currency", selectedCountry.currency)
    }

    /**
     * Start shopping: the splash runs again, so the data comes in the chosen language, and then
     * opens the main screen.
     */
    fun applyLanguage() {
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so Back cannot
        // return here after the splash screen restarts.
        startActivity(
            Intent(this, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }


    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * The return inside the getOrPut lambda is a non-local return from getViewById, which works
     * because getOrPut is inline; it yields null without caching anything.
     */
    private fun getViewById(viewId: Int): View? =
        viewCache.getOrPut(viewId) {
            findViewById<View>(viewId) ?: return null
        }
}
