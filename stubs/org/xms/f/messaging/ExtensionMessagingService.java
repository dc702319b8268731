// Stand-in for the XMS toolkit's ExtensionMessagingService (org.xms, not served): a Firebase
// messaging service that hands each message on wrapped in the XMS RemoteMessage; onNewToken is
// Firebase's own.
package org.xms.f.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ExtensionMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        onMessageReceived(new RemoteMessage(message, null));
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
