package app.concurrent;

public final class DelegatingFuture<V> extends TrustedFuture<V> implements Runnable {

  public ListenableFuture<V> delegate;

  public DelegatingFuture(ListenableFuture<V> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    ListenableFuture<V> localDelegate = delegate;
    if (localDelegate != null) {
      delegateTo(localDelegate);
    }
  }

  @Override
  public final String pendingToString() {
    ListenableFuture<V> localDelegate = delegate;
    if (localDelegate != null) {
      return "delegate=[" + localDelegate + "]";
    }
    return null;
  }

  @Override
  public final void interruptTask() {
    delegate = null;
  }
}
