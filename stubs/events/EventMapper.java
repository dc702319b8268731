// Stand-in for the Emarsys SDK's config and push API (not served): the device's hardware id, the
// push token (the SDK's server can't be had, so the token is only acknowledged) and the handler
// that is told when a push is opened.
package events;

import graph.AppGraph;
import logs.LogStore;

public final class EventMapper {
    private static final EventMapper INSTANCE = new EventMapper();
    private volatile LogStore.Callback notificationEventHandler;

    public interface CompletionListener {
        void onCompleted(Throwable errorCause);
    }

    public static EventMapper getInstance() {
        return INSTANCE;
    }

    public String getHardwareId() {
        return AppGraph.get().deviceInfo.getHardwareId();
    }

    public void trackPushToken(String pushToken, CompletionListener completionListener) {
        if (completionListener != null) {
            completionListener.onCompleted(null);
        }
    }

    public void setNotificationEventHandler(LogStore.Callback handler) {
        notificationEventHandler = handler;
    }

    public LogStore.Callback getNotificationEventHandler() {
        return notificationEventHandler;
    }
}
