/*
 * Builds a three-step async chain each time it is called. The input future first goes through a
 * ValueSupplier for the cache, then through the supplied function on the given executor, then
 * through a wrapped Closer that receives the cache and both intermediate futures. The first and
 * last steps run on the direct executor, so only the function step uses the supplied executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class FutureChain implements AsyncCallable {
  public final AsyncFunction function;
  public final ListenableFuture inputFuture;
  public final Executor executor;
  public final PageCache cache;

  public FutureChain(
      PageCache cache, ListenableFuture input, AsyncFunction function, Executor executor) {
    this.cache = cache;
    this.inputFuture = input;
    this.function = function;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture call() {
    ListenableFuture transformAsync =
        Futures.transformAsync(inputFuture, new ValueSupplier(cache, 1), MoreExecutors.directExecutor());
    ListenableFuture transform2 =
        Futures.transformAsync(transformAsync, function, executor);
    return Futures.transformAsync(
          transform2,
          CallableWrapper.wrap(new Closer(cache, transformAsync, transform2)),
          MoreExecutors.directExecutor());
  }
}
