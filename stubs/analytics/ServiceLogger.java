// Stand-in for the measurement SDK's internal logger: its error channel writes to the Android log.
package analytics;

import android.util.Log;

public final class ServiceLogger {
    public final Channel errors = new Channel();

    public ServiceLogger getLogger() {
        return this;
    }

    public static final class Channel {
        public void warn(String message, Object arg) {
            Log.w("ServiceLogger", message + ": " + arg);
        }
    }
}
