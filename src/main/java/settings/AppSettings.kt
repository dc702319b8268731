package settings

import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * The language and country the shop's settings name: the locale becomes the process default and
 * the app's resources follow it.
 */
object AppSettings {

    @JvmStatic
    var country: String? = null
        private set

    @JvmStatic
    fun setLocale(languageCode: String?, countryCode: String?) {
        val locale = Locale(languageCode ?: "", countryCode ?: "")
        Locale.setDefault(locale)
        val resources = Utils.getApp().resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    @JvmStatic
    fun setCountry(countryCode: String?) {
        country = countryCode
    }
}
