// Stand-in for Facebook SDK internals the app/tasks code reads (private in the served SDK): the timer
// pending for the next event flush, and the registry BackgroundTask walks (the keys of its entries).
package app.tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Preferences {
    public static final Entries entries = new Entries();
    public static volatile Object pendingTimer;

    public static final class Entries {
        private final Set<EntryKey> keys = ConcurrentHashMap.newKeySet();

        public Set<EntryKey> keys() {
            return keys;
        }
    }
}
