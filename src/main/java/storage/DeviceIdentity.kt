package storage

import utils.PreferenceManager
import java.util.UUID

/**
 * The install's id sent as uniqueId: made once, then kept in the preferences.
 */
object DeviceIdentity {

    @JvmStatic
    fun uniqueId(): String {
        val preferences = PreferenceManager.getInstance()
        return preferences.getString("SPPARAM_UNIQUE_ID").ifEmpty {
            UUID.randomUUID().toString().also { preferences.putString("SPPARAM_UNIQUE_ID", it) }
        }
    }
}
