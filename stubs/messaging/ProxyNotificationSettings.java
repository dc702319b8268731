// Stands in for Firebase Messaging's notification delegation set-up (ProxyNotificationInitializer,
// not public in the served firebase-messaging): hands notifications to Google Play services or takes
// them back, records that this was done, and completes the task.
package messaging;

import android.app.NotificationManager;
import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ProxyNotificationSettings {
    private ProxyNotificationSettings() {
    }

    public static void update(Context context, boolean enabled, TaskCompletionSource<Void> source) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true).apply();
        source.trySetResult(null);
    }
}
