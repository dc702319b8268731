// Stand-in for the data store's step that takes a changed value: the cache now holds the new future.
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConditionalCallable implements AsyncFunction {
    private final PageCache cache;
    private final ListenableFuture value;

    public ConditionalCallable(PageCache cache, ListenableFuture value) {
        this.cache = cache;
        this.value = value;
    }

    @Override
    public ListenableFuture apply(Object input) {
        synchronized (cache.lock) {
            cache.future = value;
        }
        return Futures.immediateVoidFuture();
    }
}
