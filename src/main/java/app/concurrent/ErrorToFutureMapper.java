/*
 * Turns a failure into an already-failed future. Server and network exceptions are wrapped in
 * InitializationException and every other exception in WrappedException; one shared, stateless
 * INSTANCE serves all callers.
 */
package app.concurrent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import network.NetworkException;
import network.ServerException;

public final class ErrorToFutureMapper implements AsyncFunction {

    public static final ErrorToFutureMapper INSTANCE = new ErrorToFutureMapper();

    @Override
    public ListenableFuture apply(Object object) {
        // A Throwable that is not an Exception fails this cast with ClassCastException.
        Exception tweek = (Exception) object;

        if (!(tweek instanceof ServerException) && !(tweek instanceof NetworkException)) {
            return Futures.immediateFailedFuture(new WrappedException(tweek));
        }

        return Futures.immediateFailedFuture(new InitializationException(tweek));
    }
}
