// Stands in for Crashlytics' Logger (Crashlytics is not served): debug and warning lines to the
// Android log under the FirebaseCrashlytics tag.
package u;

import android.util.Log;

public final class d_2 {
    public static final d_2 V = new d_2("FirebaseCrashlytics");

    private final String tag;

    public d_2(String tag) {
        this.tag = tag;
    }

    /** Debug. */
    public void f(String message) {
        Log.d(tag, message);
    }

    /** Warning, with an optional cause. */
    public void j(String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
