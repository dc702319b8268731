/*
 * Appends text directly to a URI's path and keeps the rest of the URI.
 */
package app.concurrent;

import android.net.Uri;

public final class UriUtils {

    public static Uri appendPath(Uri uri, String tweek) {
        Uri.Builder builder = uri.buildUpon();
        String concatedPath;
        // No separator is added: path "/a" with "b" gives "/ab", and an empty string leaves the
        // path as it was.
        if (tweek.length() != 0) {
            concatedPath = String.valueOf(uri.getPath()).concat(tweek);
        }
        else {
            String partialValue = new  String(String.valueOf(uri.getPath()));
            concatedPath = partialValue;
        }

        return builder.path(concatedPath).build();
    }
}
