/*
 * An AsyncFunction that compares the results of two completed futures, ignoring its own input.
 * When the results are equal it yields an already completed void future. When they differ it
 * chains a ConditionalCallable over the right-hand future, running on the owning PageCache's
 * executor. In that case it also briefly takes and releases the cache lock before returning.
 */
package app.concurrent;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ConditionalFuture implements AsyncFunction{
	public final PageCache owner;
	public final ListenableFuture left;
	public final ListenableFuture right;
	@Override
	public final ListenableFuture apply(final Object obj) throws ExecutionException {
		final PageCache c = this.owner;
		final ListenableFuture future = this.left;
		final ListenableFuture future2 = this.right;
		ListenableFuture fetchFuture;
		// Futures.getDone throws if either future is not done, or throws ExecutionException if it
		// failed, so both must be complete before apply runs. equals is called on the left result,
		// which therefore must not be null.
		if (Futures.getDone(future).equals(Futures.getDone(future2))) {
			fetchFuture = Futures.immediateVoidFuture();
		} else {
			fetchFuture = Futures.transformAsync(future2, CallableWrapper.wrap(new ConditionalCallable(c, future2)), c.executor);
			// Waits for any current holder of the cache lock.
			synchronized (c.lock) {}
		}
		return fetchFuture;
	}
	public ConditionalFuture(final PageCache owner, final ListenableFuture left, final ListenableFuture right) {
		super();
		this.owner = owner;
		this.left = left;
		this.right = right;
	}

}
