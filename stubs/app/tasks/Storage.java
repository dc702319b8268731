// Stand-in for the Facebook SDK's UserDataStore state (private in the served SDK): the default shared
// preferences, opened on first use.
package app.tasks;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Storage {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Initializer initializer = new Initializer();
    public static SharedPreferences sharedPreferences;

    public static final class Initializer {
        public synchronized void init() {
            if (!initialized.get()) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                initialized.set(true);
            }
        }
    }
}
