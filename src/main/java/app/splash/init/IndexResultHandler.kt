/*
 * Handles the last splash step, the index response. On success it stores the data in App and
 * Storage, then routes on the saved app language: it opens ChangeLanguageActivity when none is
 * saved and the activity's mainIntent otherwise, finishing the splash in both cases. Failed
 * requests are logged and shown through AppUtils.
 */
package app.splash.init

import app.util.AppUtils
import com.app.sefamerve.App
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.api.response.IndexResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import utils.PreferenceManager
import resource.ResourceState
import storage.Storage

class IndexResultHandler(val activity: SplashActivity) : (ResourceState<IndexResponse>) -> Unit {

    override fun invoke(it: ResourceState<IndexResponse>) {
        // Status values other than 2 and 3 fall through and are ignored.
        when (it.status) {
            // loaded
            2 -> {
                val data = it.data
                if (data != null && data.isSuccess()) {
                    App.setIndexResponse(data)
                    Storage.put("SPPARAM_INDEX", data)

                    val savedLanguage: String =
                        PreferenceManager.getInstance().getString("SPPARAM_SELECTED_APP_LANGUAGE", "")
                    if (savedLanguage.isEmpty()) {
                        ActivityUtils.startActivity(ChangeLanguageActivity::class.java)
                        activity.finish()
                    } else {
                        ActivityUtils.startActivity(activity.mainIntent)
                        activity.finish()
                    }
                } else {
                    // Unlike the earlier steps, unsuccessful index data takes the same showResourceMessage path
                    // as a failed request.
                    AppUtils.showResourceMessage(it, activity)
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
