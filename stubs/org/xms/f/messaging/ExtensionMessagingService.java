// Stand-in for the XMS toolkit's ExtensionMessagingService (org.xms, not served): a Firebase
// messaging service that hands each message on in the XMS RemoteMessage, which carries it for
// either platform (its data as a Huawei message too); onNewToken is Firebase's own.
package org.xms.f.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

public class ExtensionMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        onMessageReceived(new RemoteMessage(message, new com.huawei.hms.push.RemoteMessage(message.getData())));
    }

    public void onMessageReceived(RemoteMessage message) {
    }
}
