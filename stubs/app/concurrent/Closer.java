// Stand-in for the data store's last update step: keeps the new value when it differs from the old
// one (ConditionalFuture), then yields the new value.
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class Closer implements AsyncFunction {
    private final PageCache cache;
    private final ListenableFuture oldValue;
    private final ListenableFuture newValue;

    public Closer(PageCache cache, ListenableFuture oldValue, ListenableFuture newValue) {
        this.cache = cache;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @Override
    public ListenableFuture apply(Object value) throws Exception {
        ListenableFuture stored = new ConditionalFuture(cache, oldValue, newValue).apply(value);
        return Futures.transform(stored, ignored -> value, MoreExecutors.directExecutor());
    }
}
