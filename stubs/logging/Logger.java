// Stand-in for the logging helper that the merged library code calls as logging.Logger; it
// writes to android.util.Log. Entry is a deferred log call that the caller runs.
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String tag, String message) {
        Log.e(tag, message);
    }

    public interface Entry {
        void execute();
    }
}
