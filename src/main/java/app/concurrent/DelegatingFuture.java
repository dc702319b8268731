/*
 * Future that, when run, adopts the outcome of its delegate future through setFuture; until then
 * its pending description names the delegate. Once this future finishes, afterDone drops the
 * delegate, and any later run does nothing.
 */
package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class DelegatingFuture<V> extends AbstractFuture<V> implements Runnable {

  public ListenableFuture<V> delegate;

  public DelegatingFuture(ListenableFuture<V> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    ListenableFuture<V> localDelegate = delegate;
    if (localDelegate != null) {
      setFuture(localDelegate);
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
  public final void afterDone() {
    delegate = null;
  }
}
