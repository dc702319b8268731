// Stand-in for the XMS toolkit's RemoteMessage (org.xms, not served): one wrapper over a Firebase
// (gInstance) or a Huawei (hInstance) push message.
package org.xms.f.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Object gInstance;
    private final Object hInstance;

    public RemoteMessage(Object gInstance, Object hInstance) {
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    public Object getGInstance() {
        return gInstance;
    }

    public Object getHInstance() {
        return hInstance;
    }

    public Map<String, String> getData() {
        if (gInstance != null) {
            return ((com.google.firebase.messaging.RemoteMessage) gInstance).getData();
        }
        return ((com.huawei.hms.push.RemoteMessage) hInstance).getDataOfMap();
    }

    /** The message's notification part; only Firebase messages carry one here. */
    public Notification getNotification() {
        if (gInstance == null) {
            return null;
        }
        com.google.firebase.messaging.RemoteMessage.Notification notification =
                ((com.google.firebase.messaging.RemoteMessage) gInstance).getNotification();
        return notification == null ? null : new Notification(notification.getTitle(), notification.getBody());
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
