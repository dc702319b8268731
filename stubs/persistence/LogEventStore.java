// Stands in for Google Data Transport's SQLite event store: its logger and clock, and the value
// supplier interface app.ui.MultiCallback implements.
package persistence;

import logging.Logger;

public final class LogEventStore {
    public static final Logger logger = Logger.INSTANCE;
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
