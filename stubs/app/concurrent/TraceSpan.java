// Stand-in for a span of the reCAPTCHA client's tracer: from beginSpan until close, or until the
// future it is attached to is done.
package app.concurrent;

import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class TraceSpan {
    private final String name;
    private final long start = System.nanoTime();
    private ListenableFuture<?> attached;

    TraceSpan(String name) {
        this.name = name;
    }

    public void attachTo(ListenableFuture<?> future) {
        attached = future;
    }

    public void close() {
        if (attached != null) {
            attached.addListener(this::log, MoreExecutors.directExecutor());
        } else {
            log();
        }
    }

    private void log() {
        Log.d("TraceSpan", name + " took " + (System.nanoTime() - start) / 1000000 + " ms");
    }
}
