// Stand-in for the Play Services helper that names the package whose resources hold
// google_app_id; here the app's own package, where the app's resources are.
package measurement;

import android.content.Context;

public final class AppResources {
    public static String packageName(Context context) {
        return context.getPackageName();
    }
}
