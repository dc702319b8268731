// Stand-in for the Emarsys SDK's Huawei message handler (not served): the same handling as
// GmsPushTask for a Huawei message's data.
package pushtask;

import android.content.Context;

import com.huawei.hms.push.RemoteMessage;

public final class HmsPushTask implements Runnable {
    private final Context context;
    private final RemoteMessage message;

    public HmsPushTask(Context context, RemoteMessage message, int kind) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        GmsPushTask.handleMessage(context, message.getDataOfMap());
    }
}
