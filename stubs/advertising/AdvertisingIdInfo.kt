// Stand-in for the XMS toolkit's AdvertisingIdClient.getAdvertisingIdInfo (not served): wraps the
// Google answer (when Google Play services are present) and the Huawei one.
package advertising

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class AdvertisingIdInfo(val gInstance: Any?, val hInstance: Any?)

fun getAdvertisingIdInfo(context: Context): AdvertisingIdInfo {
    val google = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    return AdvertisingIdInfo(
        if (google) com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context) else null,
        com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context)
    )
}
