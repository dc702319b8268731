/*
 * Async step whose behavior depends on kind and ignores the input value. Kind 0 advances a
 * ChunkStep, kind 1 returns a PageCache's current future, and any other kind reloads the PageCache
 * behind a CacheHandle.
 */
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ValueSupplier implements AsyncFunction{

    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;

        this.source = source;
    }

    public ValueSupplier(CacheHandle param) {
        // The CacheHandle constructor always picks kind 2, the reload branch.
        this(param, 2);
    }

    @Override
    public ListenableFuture apply(Object object) {
        switch (kind) {
            case 0: {
                ChunkStep chunkStep = (ChunkStep) source;

                return chunkStep.proceed();
            }
            case 1: {
                PageCache pageCache = (PageCache) source;

                // Reads the cached future while holding pageCache.lock and returns it as is.
                synchronized (pageCache.lock) {
                    ListenableFuture unusedBytesFuture = pageCache.future;
                    return unusedBytesFuture;
                }
            }
            default: {
                ListenableFuture future = ((PageCache) (((CacheHandle) (source)).target)).reload();
                return future;
            }
        }
    }
}
