// Stand-in for the data store bundled with the reCAPTCHA client: one stored value, loaded into a
// future on the store's executor and kept until reload(); loadingFuture gives the store file's Uri.
package app.concurrent;

import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class PageCache {
    public final Object lock = new Object();
    public final Executor executor;
    public final DiskCache diskCache = new DiskCache();
    public final ListenableFuture<Uri> loadingFuture;
    public ListenableFuture future;
    private final Callable<?> loader;

    public PageCache(Executor executor, ListenableFuture<Uri> loadingFuture, Callable<?> loader) {
        this.executor = executor;
        this.loadingFuture = loadingFuture;
        this.loader = loader;
    }

    public ListenableFuture reload() {
        synchronized (lock) {
            future = Futures.submit(loader, executor);
            return future;
        }
    }

    public ListenableFuture get() {
        synchronized (lock) {
            return future != null ? future : reload();
        }
    }

    /** The store's files: contains tells whether one exists, put moves one onto another. */
    public static final class DiskCache {
        public boolean contains(Uri uri) {
            return new File(uri.getPath()).exists();
        }

        public void put(Uri from, Uri to) throws IOException {
            if (!new File(from.getPath()).renameTo(new File(to.getPath()))) {
                throw new IOException("Could not move " + from + " to " + to);
            }
        }
    }
}
