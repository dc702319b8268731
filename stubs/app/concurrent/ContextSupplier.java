// Stand-in for the file storage backend of the reCAPTCHA client's data store: files under the app's
// context.
package app.concurrent;

import android.content.Context;

public final class ContextSupplier {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }
}
