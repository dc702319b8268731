// Stand-in for the Emarsys SDK's RemoteMessageMapper (not served): reads title, body, channel,
// style (from the "ems" JSON) and images of a push message; the small icon and colour come from
// the manifest's Emarsys meta-data, the icon falling back to the app's icon.
package notifications;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import download.FileDownloader;

public class RemoteMessageMapper {
    private final Context context;
    private final FileDownloader fileDownloader;

    public RemoteMessageMapper(Context context, FileDownloader fileDownloader) {
        this.context = context;
        this.fileDownloader = fileDownloader;
    }

    public NotificationData parse(Map<String, String> data) {
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (metaData == null) {
            metaData = new Bundle();
        }
        String style = null;
        try {
            style = new JSONObject(data.containsKey("ems") ? data.get("ems") : "{}").optString("style");
        } catch (JSONException ignored) {
        }
        return new NotificationData(
                loadBitmap(data.get("image_url")),
                loadBitmap(data.get("icon_url")),
                style,
                data.get("title"),
                data.get("body"),
                data.get("channel_id"),
                metaData.getInt("com.emarsys.mobileengage.small_notification_icon", context.getApplicationInfo().icon),
                metaData.getInt("com.emarsys.mobileengage.notification_color", 0));
    }

    private Bitmap loadBitmap(String url) {
        String file = url == null ? null : fileDownloader.download(url);
        return file == null ? null : BitmapFactory.decodeFile(Uri.parse(file).getPath());
    }
}
