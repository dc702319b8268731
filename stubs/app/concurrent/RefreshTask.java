// Stand-in for the token store's step after its first load: read the cached value.
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class RefreshTask implements AsyncFunction {
    private final TokenFetcher fetcher;

    public RefreshTask(TokenFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public ListenableFuture apply(Object loaded) {
        return ((PageCache) fetcher.cache).get();
    }
}
