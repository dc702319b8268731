// Stands in for Data Transport's SQLiteEventStore internals that the merged code names: its cursor
// step (Function) and its key/value Metadata pair, which the served transport-runtime keeps
// package-private.
package ka;

public final class r_2 {
    private r_2() {
    }

    /** One step over a cursor or a database. */
    public interface a_2 {
        Object a(Object obj);
    }

    /** One metadata row: a key and its value. */
    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
