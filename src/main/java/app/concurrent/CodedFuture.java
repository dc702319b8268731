/*
 * Future that carries a fixed integer code and makes setFuture public, so outside code can
 * complete it from another future.
 */
package app.concurrent;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class CodedFuture<V> extends AbstractFuture<V> {
  public final int code;

  public CodedFuture(int code) {
    this.code = code;
  }

  @Override
  public final boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
