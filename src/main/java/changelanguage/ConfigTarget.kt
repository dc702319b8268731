package changelanguage

import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.api.response.SettingsResponse
import storage.Storage

/**
 * Keeps the settings the shop answered the country update with, as the splash does.
 */
class ConfigTarget(val activity: ChangeLanguageActivity) : (SettingsResponse) -> Unit {
    override fun invoke(settings: SettingsResponse) {
        App.setSettingsResponse(settings)
        Storage.put("SPPARAM_SETTINGS", settings)
    }
}
