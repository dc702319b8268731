// Stands in for Firebase Messaging's in-app service connection request
// (WithinAppServiceConnection.BindRequest, not public in the served firebase-messaging).
package messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceBinding {
    public static final class PendingRequest {
        public final TaskCompletionSource<Void> result = new TaskCompletionSource<>();

        /** Marks the request done, so its task completes. */
        public void finish() {
            result.trySetResult(null);
        }
    }

    private ServiceBinding() {
    }
}
