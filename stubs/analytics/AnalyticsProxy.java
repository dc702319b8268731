// Stands in for Crashlytics' deferred analytics connector (AnalyticsDeferredProxy): its current
// event source and the handlers waiting for analytics to connect.
package analytics;

import events.EventHandler;
import events.EventSource;
import events.InactiveEventSource;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsProxy {
    public EventSource source = new InactiveEventSource();
    public final List<EventHandler> pendingHandlers = new ArrayList<>();
}
