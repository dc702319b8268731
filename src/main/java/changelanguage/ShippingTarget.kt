package changelanguage

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.blankj.utilcode.util.LogUtils

/**
 * Logs the shipping country id the shop accepted.
 */
class ShippingTarget(val activity: ChangeLanguageActivity) : (String) -> Unit {
    override fun invoke(countryId: String) {
        LogUtils.d("shipping_country_id", countryId)
    }
}
