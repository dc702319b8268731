// Stands in for Crashlytics' source used while analytics is not connected
// (DisabledBreadcrumbSource): it hands nothing to the handlers.
package events;

public final class InactiveEventSource implements EventSource {
    @Override
    public void onEvent(EventHandler handler) {
    }
}
