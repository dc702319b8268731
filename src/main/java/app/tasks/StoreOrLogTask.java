/*
 * Runnable that, chosen by kind, either writes a string to shared preferences or sends one app
 * event for an application id; key and value mean different things per branch.
 */
package app.tasks;

import com.facebook.appevents.AppEvent;
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Kind 0 stores a string preference; any other kind sends a custom app event.
 */
public final class StoreOrLogTask implements Runnable {
    public final int kind;
    public final String key;
    public final Object value;

    public StoreOrLogTask(String key, Object value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Any kind but 0 lands here: key is the application id and value must be an AppEvent,
            // else the cast throws.
            default: {
                String applicationId = key;
                AppEvent event = (AppEvent) value;
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The event is wrapped as a one-element list for sending.
                List params = CollectionsKt.listOf(event);
                RemoteServiceWrapper.sendCustomEvents(applicationId, params);
                return;
            }
            case 0: {
                String key = this.key;
                String value = (String) this.value;
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(value, "$value");
                // Runs the storage initializer first when the initialized flag is unset, so the
                // preferences field can be filled.
                if (!Storage.initialized.get()) {
                    Storage.initializer.init();
                }
                SharedPreferences sharedPreferences = Storage.sharedPreferences;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putString(key, value).apply();
                    return;
                }
                // Reached only if preferences stay null after initialization; this throws, so the
                // return is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                return;
            }
        }
    }
}
