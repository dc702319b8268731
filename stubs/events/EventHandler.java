// Stands in for Crashlytics' breadcrumb handler type (BreadcrumbHandler), which takes analytics
// events; Crashlytics is not served.
package events;

public interface EventHandler {
    void handleEvent(String event);
}
