// Stands in for Crashlytics' breadcrumb source type (BreadcrumbSource); Crashlytics is not served.
package events;

public interface EventSource {
    void onEvent(EventHandler handler);
}
