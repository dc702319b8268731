// Stand-in for the Emarsys SDK's internal event service: tracks an event, giving back its request id.
package tracking;

import java.util.Map;

import model.EventType;

public interface EventService {
    String track(String eventName, Map<String, String> attributes, EventType eventType);

    String trackUnchecked(String eventName, Map<String, String> attributes, EventType eventType);
}
