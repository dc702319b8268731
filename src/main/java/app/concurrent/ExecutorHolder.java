/*
 * Holds one process-wide cached thread pool, created at class load and wrapped so callers cannot
 * reach or reconfigure the underlying pool.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static final ExecutorService cachedExecutor;

    static {
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();

        cachedExecutor = Executors.unconfigurableExecutorService(newCachedThreadPool);
    }
}
