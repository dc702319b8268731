/*
 * Handles the countries step of the splash start-up. A successful response is kept in App and
 * Storage, and the translations request is then started. An unsuccessful response closes the
 * splash activity, and a failed request is logged and shown through AppUtils.
 */
package app.splash.init

import app.util.AppUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.CountriesResponse
import com.blankj.utilcode.util.LogUtils
import resource.ResourceState
import storage.Storage

class CountriesResultHandler(val activity: SplashActivity) : (ResourceState<CountriesResponse>) -> Unit {

    override fun invoke(it: ResourceState<CountriesResponse>) {
        // Only status 2 (loaded) and status 3 (failed) are acted on, so any other status value
        // does nothing.
        when (it.status) {
            // loaded
            2 -> {
                val data = it.data
                if (data != null && data.isSuccess()) {
                    App.setCountriesResponse(data)
                    Storage.put("SPPARAM_COUNTRIES", data)

                    val viewModel = activity.viewModel
                    AppUtils.launchRequest(viewModel.translationsResult, GetTranslationsCoroutine(viewModel))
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
