package app.concurrent;

import java.util.concurrent.Executor;

public final class FutureChain implements FutureSource {
  public final FutureFunction function;
  public final ListenableFuture inputFuture;
  public final Executor executor;
  public final PageCache cache;

  public FutureChain(
      PageCache cache, ListenableFuture input, FutureFunction function, Executor executor) {
    this.cache = cache;
    this.inputFuture = input;
    this.function = function;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture buildChain() {
    ListenableFuture transformAsync =
        Futures.transformAsync(inputFuture, new ValueSupplier(cache, 1), DirectExecutor.INSTANCE);
    ListenableFuture transform2 =
        Futures.transformAsync(transformAsync, function, executor);
    return Futures.transformAsync(
          transform2,
          AsyncFunctions.wrap(new Closer(cache, transformAsync, transform2)),
          DirectExecutor.INSTANCE);
  }
}
