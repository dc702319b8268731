// Stands in for the Data Transport event store's transaction step and its payload encoding
// (SQLiteEventStore.Producer, not public in the served transport-runtime).
package eventstore;

import com.google.android.datatransport.Encoding;

public final class EventStore {
    public static final Encoding encoding = Encoding.of("proto");

    /** One step run on the store's database. */
    public interface Producer {
        Object beginTransaction();
    }

    private EventStore() {
    }
}
