// Stand-in for the Emarsys SDK's event type: an event the app tracks or one the SDK tracks itself.
package model;

public enum EventType {
    CUSTOM,
    INTERNAL
}
