// Stand-in for the future helpers the reCAPTCHA client calls (an older Guava Futures API, with the
// two-argument forms run on the direct executor), handing on to the served Guava.
package app.concurrent;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class FutureChains {
    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        return Futures.transformAsync(input, function, executor);
    }

    public static ListenableFuture chain(ListenableFuture input, AsyncFunction function) {
        return Futures.transformAsync(input, function, MoreExecutors.directExecutor());
    }

    public static ListenableFuture transform(ListenableFuture input, Function function) {
        return Futures.transform(input, function, MoreExecutors.directExecutor());
    }

    public static ListenableFuture nonCancellationPropagating(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
