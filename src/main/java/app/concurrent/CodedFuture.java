package app.concurrent;

public final class CodedFuture<V> extends AbstractFuture<V> {
  public final int code;

  public CodedFuture(int code) {
    this.code = code;
  }

  @Override
  public final boolean delegateTo(ListenableFuture<? extends V> future) {
    return super.delegateTo(future);
  }
}
