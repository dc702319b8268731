// Stands in for the Data Transport event store's transaction step (SQLiteEventStore.Producer, not
// public in the served transport-runtime).
package eventstore;

public final class EventStore {
    /** One step run on the store's database. */
    public interface Producer {
        Object beginTransaction();
    }

    private EventStore() {
    }
}
