// Stands in for Crashlytics' Logger (Crashlytics is not served): debug and warning lines to the
// Android log under the FirebaseCrashlytics tag.
package crashlytics;

import android.util.Log;

public final class Logger {
    public static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Debug. */
    public void d(String message) {
        Log.d(tag, message);
    }

    /** Warning, with an optional cause. */
    public void w(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
