// Stand-in for the Emarsys SDK's config and push API (not served): the device's hardware id, and
// the push token (the SDK's server can't be had, so the token is only acknowledged).
package events;

import com.emarsys.core.api.result.CompletionListener;

import graph.AppGraph;

public final class EventMapper {
    private static final EventMapper INSTANCE = new EventMapper();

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
}
