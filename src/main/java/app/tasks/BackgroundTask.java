/*
 * Runnable whose int kind picks its job: kind 0 deletes, through Logger, every identifier found
 * among the Preferences entry keys, kind 1 hands the deferred task to the Facebook SDK executor,
 * and any other kind, including the SHUTDOWN constant's 2, does nothing.
 */
package app.tasks;

import com.facebook.FacebookSdk;

import java.util.HashSet;
import java.util.Set;

public final class BackgroundTask implements Runnable {
    public static final BackgroundTask SYNC_USERS = new BackgroundTask(0);
    public static final BackgroundTask INIT_EXECUTOR = new BackgroundTask(1);
    public static final BackgroundTask SHUTDOWN = new BackgroundTask(2);
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Collecting into a set means an identifier shared by several keys is deleted
                // once.
                final Set<String> identifiers = new HashSet<>();
                for (final EntryKey entryKey : Preferences.entries.keys()) {
                    identifiers.add(entryKey.getIdentifier());
                }
                for (String identifier : identifiers) {
                    Logger.delete(identifier, true);
                }
                break;
            }
            case 1: {
                synchronized (Lock.class) {
                    FacebookSdk.getExecutor().execute(Tasks.deferred);
                }
                break;
            }
            default:
                // Other kinds have no work to do.
                break;
        }
    }

}
