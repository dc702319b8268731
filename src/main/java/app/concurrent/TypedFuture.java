/*
 * ListenableFuture with a value type parameter and no added methods.
 */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface TypedFuture<V> extends ListenableFuture<V> {
}
