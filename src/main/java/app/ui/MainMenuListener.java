/*
 * Bundles four unrelated callbacks behind one constructor: a toolbar menu handler, a cursor reader
 * that fills a map, a Task continuation, and a success continuation that schedules a topic
 * operation. Each callback casts target on entry, so a callback works only on an instance built
 * with the target type it expects.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import crashlytics.CrashlyticsReportWithSessionId;
import crashlytics.Logger;
import messaging.TopicOperation;
import messaging.TopicsSubscriber;
import persistence.SQLiteEventStore;

/**
 * One instance serves several callbacks. For then(Task), kind 2 handles a Crashlytics enqueue
 * result and any other kind reads a Messaging response bundle. target is a MainActivity, a Map, or a topic
 * String depending on the callback used.
 */
public final class MainMenuListener implements SQLiteEventStore.Function, Continuation, SuccessContinuation {
    // Selects which task continuation runs in then(Task).
    public final int kind;
    public final Object target;

    public MainMenuListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the shopping cart item reacts, asking the view model to fetch the cart and clearing
     * needsRefresh; any other item is ignored.
     */
    public final void onMenuItemClick(MenuItem menuItem) {
        MainActivity activity = (MainActivity) this.target;
        if (menuItem.getItemId() == R.id.toolbar_shopping_cart) {
            com.blankj.utilcode.util.LogUtils.d("SHOPPING CART CLICKED");
            activity.getViewModel().fetchCart();
            activity.needsRefresh = false;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // target must be a mutable Map; ids read from column 0 are boxed to Long, so the map's
        // keys are Long values.
        Map valuesById = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Groups rows by the id in column 0. A set is created the first time an id appears, and
        // columns 1 and 2 are added to it as a pair. Equal pairs collapse if SQLiteEventStore.Metadata defines
        // equality.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) valuesById.get(id);
            if (set == null) {
                set = new HashSet<>();
                valuesById.put(id, set);
            }
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result lives in the map; the cursor is left after its last row and isn't closed
        // here.
        return null;
    }

    @Override
    public final Object then(Task task) {
        try {
            switch (this.kind) {
                case 2: {
                    boolean enqueued;
                    // On success the enqueued report's file is deleted; a failed delete is only
                    // logged as a warning and the result is still true.
                    if (task.isSuccessful()) {
                        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                        Logger logger = Logger.DEFAULT_LOGGER;
                        logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
                        File reportFile = report.getReportFile();
                        if (reportFile.delete()) {
                            logger.d("Deleted report file: " + reportFile.getPath());
                        } else {
                            logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
                        }
                        enqueued = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                        enqueued = false;
                    }
                    // Boxed to Boolean as the continuation's result; a failed task yields false
                    // rather than an exception.
                    return enqueued;
                }
                default: {
                    // getResult with IOException.class throws that IOException directly when the
                    // task failed with one, and it then leaves through the catch below.
                    Bundle bundle = (Bundle) task.getResult(IOException.class);
                    if (bundle != null) {
                        // Keys are checked in order: registration_id wins over unregistered, and
                        // error is read only when both are missing. E.g. error RST gives
                        // IOException INSTANCE_ID_RESET, any other error text gives an IOException
                        // with that text, and no error key gives SERVICE_NOT_AVAILABLE.
                        String string = bundle.getString("registration_id");
                        if (string != null) {
                            return string;
                        }
                        String string2 = bundle.getString("unregistered");
                        if (string2 != null) {
                            return string2;
                        }
                        String string3 = bundle.getString("error");
                        if ("RST".equals(string3)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (string3 != null) {
                            throw new IOException(string3);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    } else {
                        // A null bundle is reported the same way as an unexpected one, minus the
                        // warning log.
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOExceptions above, leaves then(Task) unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Task then(Object obj) {
        String topic = (String) this.target;
        TopicsSubscriber subscriber = (TopicsSubscriber) obj;
        // Schedules the operation for the topic named by target, then starts a topic sync if
        // needed; the returned task is the scheduled operation's, not the sync's.
        Task<Void> task = subscriber.scheduleTopicOperation(new TopicOperation("U", topic));
        subscriber.startTopicsSyncIfNecessary();
        return task;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
