// Stands in for a library's shared executors holder (library not identified): its I/O executor.
package executors;

import java.util.concurrent.ExecutorService;

public final class Executors {
    public static final ExecutorService ioExecutor = java.util.concurrent.Executors.newCachedThreadPool();

    private Executors() {
    }
}
