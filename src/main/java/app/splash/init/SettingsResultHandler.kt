/*
 * Handles the settings step. A successful response is stored in App and Storage, applied to
 * AppSettings and possibly reported to Collector. It then either shows a force-update dialog or
 * launches the index request. An unsuccessful response opens NoServiceActivity, and a failed
 * request is logged and shown through AppUtils.
 */
package app.splash.init

import analytics.Collector
import app.util.AppUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.noservice.NoServiceActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.SettingsResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.afollestad.materialdialogs.MaterialDialog
import resource.ResourceState
import settings.AppSettings
import storage.Storage
import java.util.HashMap

class SettingsResultHandler(val activity: SplashActivity) : (ResourceState<SettingsResponse>) -> Unit {

    override fun invoke(it: ResourceState<SettingsResponse>) {
        when (it.status) {
            // loaded
            2 -> {
                val data = it.data
                if (data != null && data.isSuccess()) {
                    App.setSettingsResponse(data)
                    Storage.put("SPPARAM_SETTINGS", data)
                    AppSettings.setLocale(data.languages_code, data.country_code)
                    AppSettings.setCountry(data.country_code)

                    // Reads back the response stored just above, so this tests this response's
                    // collector_v2_on flag.
                    if (App.getSettingsResponse().collector_v2_on) {
                        val params: HashMap<String, String> = HashMap()
                        params["data[url]"] = "rest/1.5/settings/"
                        params["type"] = "visit"
                        Collector.addCommonParams(params)
                        Collector.send(params)
                    }

                    // This branch does not start the index step: cancel closes the splash, and the
                    // update button is handled by UpdateAppHandler.
                    if (data.force_update) {
                        val builder = MaterialDialog(activity)
                        // The dialog texts come from the translations that
                        // TranslationsResultHandler stores before it requests settings, so they
                        // are already set here.
                        builder.message(text = App.getTranslationsResponse().common_force_update_message)
                        builder.positiveButton(text = App.getTranslationsResponse().common_update_app_btn)
                        builder.positiveButton(click = UpdateAppHandler(activity))
                        builder.negativeButton(text = App.getTranslationsResponse().common_cancel_btn)
                        builder.negativeButton { activity.finish() }
                        builder.show()
                    } else {
                        val viewModel = activity.viewModel
                        AppUtils.launchRequest(viewModel.indexResult, GetIndexCoroutine(viewModel))
                    }
                } else {
                    // Unlike the unsuccessful cases in the countries and translations handlers,
                    // the splash activity is not finished here.
                    ActivityUtils.startActivity(NoServiceActivity::class.java)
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
