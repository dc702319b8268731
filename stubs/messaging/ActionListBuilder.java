// Stand-in for the Emarsys SDK's NotificationActionUtils (not served): one notification button
// per entry of the message's "ems.actions", each opening the notification with its action id.
package messaging;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import app.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ActionListBuilder {
    public static List<NotificationCompat.Action> build(Context context, Map<String, String> data, int notificationId) {
        List<NotificationCompat.Action> actions = new ArrayList<>();
        String ems = data.get("ems");
        if (ems != null) {
            try {
                JSONArray array = new JSONObject(ems).getJSONArray("actions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject action = array.getJSONObject(i);
                    actions.add(new NotificationCompat.Action.Builder(0, action.getString("title"),
                            AppUtils.createNotificationIntent(context, data, notificationId, action.getString("id"))).build());
                }
            } catch (JSONException ignored) {
            }
        }
        return actions;
    }
}
