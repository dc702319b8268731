// Stand-in for the Emarsys SDK's notification EventHandler (not served), under the name
// app.ui.MultiCallback implements it by: the SDK calls it when a push is opened.
package logs;

import android.content.Context;

import org.json.JSONObject;

public final class LogStore {
    public interface Callback {
        void onEmarsysEvent(Context context, String eventName, JSONObject payload);
    }
}
