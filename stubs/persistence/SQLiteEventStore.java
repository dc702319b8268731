// Stands in for Data Transport's SQLiteEventStore internals that the merged code names: its cursor
// step (Function) and its key/value Metadata pair, which the served transport-runtime keeps
// package-private.
package persistence;

public final class SQLiteEventStore {
    private SQLiteEventStore() {
    }

    /** One step over a cursor or a database. */
    public interface Function {
        Object apply(Object obj);
    }

    /** One metadata row: a key and its value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
