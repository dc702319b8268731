// Stand-in for the Emarsys SDK's DeviceInfo (not served): the device's hardware id, a random id
// made once and kept in the app's preferences, as the SDK keeps it.
package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceInfo {
    private final SharedPreferences preferences;

    public DeviceInfo(Context context) {
        preferences = context.getSharedPreferences("emarsys_shared_preferences", Context.MODE_PRIVATE);
    }

    public synchronized String getHardwareId() {
        String hardwareId = preferences.getString("hardwareId", null);
        if (hardwareId == null) {
            hardwareId = UUID.randomUUID().toString();
            preferences.edit().putString("hardwareId", hardwareId).apply();
        }
        return hardwareId;
    }
}
