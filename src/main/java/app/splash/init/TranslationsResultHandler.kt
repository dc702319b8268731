/*
 * Handles the translations step. After storing the translations it launches the settings request.
 * An unsuccessful response closes the splash activity, and a failed request is logged and shown
 * through AppUtils.
 */
package app.splash.init

import app.util.AppUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.TranslationsResponse
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import storage.Storage

/**
 * Handles the translations step. Only the translations field is kept, both in App and in
 * Storage.
 */
class TranslationsResultHandler(activity: SplashActivity) : (ResourceState<TranslationsResponse>) -> Unit {

    val activity: SplashActivity = activity

    override fun invoke(it: ResourceState<TranslationsResponse>) {
        // Statuses other than 2 and 3 are ignored.
        when (it.status) {
            // loaded
            2 -> {
                val data = it.data
                if (data != null && data.isSuccess()) {
                    // This must run before the settings request is launched, since
                    // SettingsResultHandler reads App's translations for its force-update dialog.
                    App.setTranslationsResponse(data.translations)
                    Storage.put("SPPARAM_TRANSLATIONS", data.translations)

                    val viewModel = activity.viewModel
                    AppUtils.launchRequest(viewModel.settingsResult, GetSettingsCoroutine(viewModel))
                } else {
                    activity.finish()
                }
            }
            // failed
            3 -> {
                LogUtils.e(it.tag, it.message)
                AppUtils.showResourceMessage(it, activity)
            }
        }
    }
}
