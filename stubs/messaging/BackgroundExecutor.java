// Stands in for Firebase Messaging's background-service flags holder (not public in the served
// firebase-messaging).
package messaging;

public final class BackgroundExecutor {
    public static int flags;

    private BackgroundExecutor() {
    }
}
