package app.concurrent;

public interface TypedFuture<V> extends ResultFuture<V> {
}
