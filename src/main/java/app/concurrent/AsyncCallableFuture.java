/*
 * Runs an AsyncCallable as an interruptible job and feeds its outcome into outputFuture. call
 * produces the callable's future, and setResult hands that future to outputFuture.setFuture so the
 * output completes when that future does. setException fails the output instead, and isOuterDone
 * reports whether the output has already finished.
 */
package app.concurrent;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class AsyncCallableFuture extends InterruptibleJob {

    public final SettableFuture outputFuture;

    private final AsyncCallable callable;

    public AsyncCallableFuture(SettableFuture outputFuture, AsyncCallable callable) {
        this.outputFuture = outputFuture;
        this.callable = callable;
    }

    @Override
    public String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public void setResult(Object result) {
        // The value is the future returned by call, so the cast holds; any other kind of object
        // here throws ClassCastException.
        ListenableFuture object = ((ListenableFuture)(result));

        outputFuture.setFuture(object);
    }

    @Override
    public void setException(Throwable tweek) {
        outputFuture.setException(tweek);
    }

    @Override
    public boolean isOuterDone() {
        return outputFuture.isDone();
    }

    @Override
    public Object call() throws Exception {
        // The source must not return null.
        ListenableFuture object = callable.call();

        String input = "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s";
        Object formatValue = this.callable;
        // A null result throws NullPointerException here, and the message is formatted with the
        // callable's toString.
        Preconditions.checkNotNull(((Object)(object)), input, formatValue);

        return ((Object)(object));
    }
}
