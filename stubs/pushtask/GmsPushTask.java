// Stand-in for the Emarsys SDK's Firebase message handler (not served), run on the SDK's thread:
// an Emarsys message is posted as a notification with its title, body, buttons, and an intent
// that opens it through NotificationOpenedActivity; other messages are left alone.
package pushtask;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import app.util.AppUtils;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import graph.AppGraph;
import messaging.ActionListBuilder;
import messaging.IntentFactory;
import notifications.NotificationData;

public final class GmsPushTask implements Runnable {
    private final Context context;
    private final RemoteMessage message;

    public GmsPushTask(Context context, RemoteMessage message, int kind) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        handleMessage(context, message.getData());
    }

    static void handleMessage(Context context, Map<String, String> data) {
        if (!IntentFactory.handle(data)) {
            return;
        }
        AppGraph graph = AppGraph.get();
        int notificationId = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        NotificationData message = graph.remoteMessageMapper.parse(data);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, message.getChannelId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setSmallIcon(message.getSmallIconResourceId())
                .setAutoCancel(false)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message.getBody()))
                .setContentIntent(AppUtils.createNotificationIntent(context,
                        IntentFactory.create(data, IntentFactory.prepare(graph.fileDownloader, data)), notificationId, null));
        for (NotificationCompat.Action action : ActionListBuilder.build(context, data, notificationId)) {
            builder.addAction(action);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, builder.build());
    }
}
