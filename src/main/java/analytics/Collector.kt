package analytics

import com.app.sefamerve.App
import com.app.sefamerve.api.ServiceInterface
import com.blankj.utilcode.util.LogUtils
import config.Env
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import storage.DeviceIdentity

/**
 * Sends visit and purchase events to the shop's analytics collector (ServiceInterface.sfmCollector).
 */
object Collector {

    /** The parameters every event carries: device, session, language and country. */
    @JvmStatic
    fun addCommonParams(params: HashMap<String, String>) {
        params["uniqueId"] = DeviceIdentity.uniqueId()
        params["sessionId"] = App.sessionId
        params["lang"] = Env.languageCode()
        params["country"] = Env.countryCode()
    }

    /** Sends in the background; a failed send is logged and dropped. */
    @JvmStatic
    fun send(params: HashMap<String, String>) {
        val service = KoinJavaComponent.get(ServiceInterface::class.java)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                service.sfmCollector(params = params)
            } catch (e: Exception) {
                LogUtils.e("Collector", e)
            }
        }
    }

    /** A product taken out of the cart on the web page, by its id. */
    @JvmStatic
    fun sendRemoveFromCart(productId: String) {
        val params = HashMap<String, String>()
        addCommonParams(params)
        params["type"] = "remove_from_cart"
        params["data[product_id]"] = productId
        send(params)
    }
}
