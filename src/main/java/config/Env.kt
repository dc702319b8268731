package config

import utils.PreferenceManager
import java.util.Locale

/**
 * The app version and the chosen language and country that requests carry; the device's own
 * locale until a choice is saved.
 */
object Env {

    @JvmStatic
    fun appVersion(): String = "10.1.8"

    @JvmStatic
    fun languageCode(): String = PreferenceManager.getInstance()
        .getString("SPPARAM_SELECTED_APP_LANGUAGE").ifEmpty { Locale.getDefault().language }

    @JvmStatic
    fun countryCode(): String = PreferenceManager.getInstance()
        .getString("SPPARAM_SELECTED_COUNTRY_CODE").ifEmpty { Locale.getDefault().country }

    /** Added to the web view's user agent, so the shop's pages know they run in the app. */
    @JvmStatic
    fun userAgentSuffix(): String = " SefaMerveApp/" + appVersion()
}
