// Stand-in for the reCAPTCHA client's token store reader: its cache (a PageCache), the loader whose
// first load must finish before the cache is read, a trace, and the pending refresh.
package app.concurrent;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class TokenFetcher {
    public final String name;
    public final Object cache;
    public final Loader loader;
    public final TraceHandle trace = new TraceHandle();
    public ListenableFuture<?> refreshFuture = Futures.immediateVoidFuture();

    public TokenFetcher(String name, PageCache cache, Loader loader) {
        this.name = name;
        this.cache = cache;
        this.loader = loader;
    }

    public static final class Loader {
        public final ListenableFuture<?> firstLoad;

        public Loader(ListenableFuture<?> firstLoad) {
            this.firstLoad = firstLoad;
        }

        public ListenableFuture<?> load() {
            return firstLoad;
        }
    }
}
