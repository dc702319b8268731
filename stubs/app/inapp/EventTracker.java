// Stand-in for the Emarsys SDK's internal event service interface that EventTrackerProxy implements.
package app.inapp;

import java.util.Map;

import model.EventType;

public interface EventTracker {
    void resetState();

    void trackUnchecked(String eventName, Map<String, String> attributes, EventType eventType);

    void track(String eventName, Map<String, String> attributes, EventType eventType);

    String trackUncheckedForResult(String eventName, Map<String, String> attributes, EventType eventType);

    String trackForResult(String eventName, Map<String, String> attributes, EventType eventType);
}
