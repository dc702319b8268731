// Stand-in for the Play Services helper that names the package whose resources hold
// google_app_id; here the app's own package, where the app's resources are.
package vb;

import android.content.Context;

public final class z3_2 {
    public static String a(Context context) {
        return context.getPackageName();
    }
}
