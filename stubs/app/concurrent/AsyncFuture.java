// Stand-in for Guava's package-private AggregateFutureState: the exceptions already seen and the
// count of inputs still running, updated through AtomicHelper.
package app.concurrent;

import java.util.Set;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class AsyncFuture<V> extends AbstractFuture<V> {
    public volatile Set<Throwable> seenExceptions;
    public volatile int remaining;
}
