// Stand-in for the Emarsys SDK's push intent data helpers (not served): whether a message is an
// Emarsys one, the in-app descriptor of its "ems.inapp" part (downloading the in-app page), and
// the message data that the notification's intent carries.
package messaging;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import download.FileDownloader;

public final class IntentFactory {
    /** True for an Emarsys message, which carries the "ems_msg" key. */
    public static boolean handle(Map<String, String> data) {
        return data != null && data.containsKey("ems_msg");
    }

    public static String prepare(FileDownloader fileDownloader, Map<String, String> data) {
        try {
            String ems = data.get("ems");
            if (ems != null) {
                JSONObject inApp = new JSONObject(ems).getJSONObject("inapp");
                String url = inApp.getString("url");
                JSONObject descriptor = new JSONObject();
                descriptor.put("campaignId", inApp.getString("campaign_id"));
                descriptor.put("url", url);
                descriptor.put("fileUrl", fileDownloader.download(url));
                return descriptor.toString();
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    public static Map<String, String> create(Map<String, String> data, String inAppDescriptor) {
        Map<String, String> result = new HashMap<>(data);
        if (inAppDescriptor != null) {
            try {
                JSONObject ems = new JSONObject(result.get("ems"));
                ems.put("inapp", inAppDescriptor);
                result.put("ems", ems.toString());
            } catch (JSONException ignored) {
            }
        }
        return result;
    }
}
