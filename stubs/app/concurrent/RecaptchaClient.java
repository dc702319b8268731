// Stand-in for the reCAPTCHA client's core (not served): its executors, the clock its requests are
// stamped with, its context and network client, and the failure status sent back to a caller.
package app.concurrent;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Timestamp;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class RecaptchaClient {
    public static final ExecutorService EXECUTOR = ExecutorHolder.cachedExecutor;
    public static final Executor callbackExecutor = MoreExecutors.directExecutor();

    public final Clock scheduler = () -> {
        long now = System.currentTimeMillis();
        return Timestamp.newBuilder().setSeconds(now / 1000).setNanos((int) (now % 1000) * 1000000).build();
    };
    public final Context context;
    public final RecaptchaNetworkClient client;

    public RecaptchaClient(Context context, RecaptchaNetworkClient client) {
        this.context = context;
        this.client = client;
    }

    /** Tells the caller the request failed with this status; a caller that is gone is ignored. */
    public static void sendStatus(ExecuteCallback callback, Status status) {
        try {
            callback.onResult(status, null);
        } catch (RemoteException e) {
            // the caller's process is gone
        }
    }

    public interface Clock {
        Timestamp getSignals();
    }
}
