/*
 * Forwards event tracking to an EventService. The checked methods reject a null event name through
 * Assert before forwarding, while the unchecked ones pass arguments straight through. resetState
 * only verifies that the sink is non-null.
 */
package app.inapp;

import java.util.Map;
import java.util.Objects;

import model.EventType;

import tracking.EventService;

import util.Assert;

public final class EventTrackerProxy implements EventTracker {

    public final NoOpTracker sink;
    public final EventService remoteTracker;

    public EventTrackerProxy(NoOpTracker sink, EventService remoteTracker) {
        this.sink = sink;
        this.remoteTracker = remoteTracker;
    }

    @Override
    public void resetState() {
        Objects.requireNonNull(sink);
    }

    @Override
    public void trackUnchecked(String eventName, Map<String, String> attributes, EventType eventType) {
        // Delegates to the result-returning variant and drops the string it returns.
        trackUncheckedForResult(eventName, attributes, eventType);
    }

    @Override
    public void track(String eventName, Map<String, String> attributes, EventType eventType) {
        Assert.notNull(eventName, "EventName must not be null!");
        // Makes the same call as trackForResult but discards the returned string.
        remoteTracker.track(eventName, attributes, eventType);
    }

    @Override
    public String trackUncheckedForResult(String eventName, Map<String, String> attributes, EventType eventType) {
        return remoteTracker.trackUnchecked(eventName, attributes, eventType);
    }

    @Override
    public String trackForResult(String eventName, Map<String, String> attributes, EventType eventType) {
        Assert.notNull(eventName, "EventName must not be null!");
        return remoteTracker.track(eventName, attributes, eventType);
    }
}
