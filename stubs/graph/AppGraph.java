// Stand-in for the Emarsys SDK's dependency container (not served) as the push service reads it,
// and for the XMS toolkit's platform switch, which is the app's one HMS flag (config.AppFlavor).
package graph;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import config.AppFlavor;
import device.DeviceInfo;
import download.FileDownloader;
import notifications.RemoteMessageMapper;

public final class AppGraph {
    private static AppGraph instance;

    public final DeviceInfo deviceInfo;
    public final FileDownloader fileDownloader;
    public final RemoteMessageMapper remoteMessageMapper;
    /** The SDK's own background thread. */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private AppGraph(Context context) {
        deviceInfo = new DeviceInfo(context);
        fileDownloader = new FileDownloader(context);
        remoteMessageMapper = new RemoteMessageMapper(context, fileDownloader);
    }

    public static synchronized AppGraph get() {
        if (instance == null) {
            instance = new AppGraph(Utils.getApp());
        }
        return instance;
    }

    public static boolean isHms() {
        return AppFlavor.IS_HMS;
    }
}
