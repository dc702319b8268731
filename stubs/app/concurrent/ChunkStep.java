// Stand-in for a step of the merged store code that produces its next future.
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface ChunkStep {
    ListenableFuture proceed();
}
