// Stands in for Google Data Transport's SQLite event store: its clock, and the value supplier
// interface app.ui.MultiCallback implements.
package persistence;

public final class LogEventStore {
    public final Clock clock;

    public LogEventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Clock {
        long currentTimeMillis();
    }

    public interface Callback {
        Object currentValue();
    }
}
