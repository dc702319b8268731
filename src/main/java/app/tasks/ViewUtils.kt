package app.tasks

import android.view.View
import utils.PreferenceManager

/**
 * The logged-in flag, showing and hiding views, and the language and country the user chose.
 */
object ViewUtils {

    /** Set on a successful login and cleared on logout; kept for the process only. */
    @JvmStatic
    var isLoggedIn: Boolean = false

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    /** The language code saved by the language screen, or "" before one is chosen. */
    @JvmStatic
    fun getSelectedLanguage(): String =
        PreferenceManager.getInstance().getString("SPPARAM_SELECTED_APP_LANGUAGE", "")

    /** The country code saved by the language screen, or "" before one is chosen. */
    @JvmStatic
    fun getSelectedCountryCode(): String =
        PreferenceManager.getInstance().getString("SPPARAM_SELECTED_COUNTRY_CODE", "")
}
