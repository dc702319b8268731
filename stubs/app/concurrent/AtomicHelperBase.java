// Stand-in for Guava's package-private AggregateFutureState.AtomicHelper: the two updates on a
// combining future's state.
package app.concurrent;

import java.util.Set;

public abstract class AtomicHelperBase {

    public AtomicHelperBase(Object unused) {
    }

    public abstract int decrementRemaining(AsyncFuture<?> state);

    public abstract void setSeenExceptions(AsyncFuture state, Set newValue);
}
