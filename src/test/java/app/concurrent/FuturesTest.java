/*
 * Tests two future wrappers over a SettableFuture: a transform future that maps the input's
 * result, passes on failures and shares cancellation both ways, and a delegating future that
 * follows its delegate but does not cancel it. Each wrapper is registered as a listener on its
 * input with a direct executor, so it completes inline when the input does.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.base.Function;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

public class FuturesTest {
    /**
     * A transform that applies the given function to the input's string and sets the integer
     * result.
     */
    static final class Length extends AbstractTransformFuture<String, Integer, Function<String, Integer>, Integer> {
        Length(SettableFuture<String> input, Function<String, Integer> function) {
            super(input, function);
            // Runs this future as soon as the input completes; without the listener the output
            // would never complete.
            input.addListener(this, MoreExecutors.directExecutor());
        }

        @Override
        public Integer doTransform(Function<String, Integer> function, String result) {
            return function.apply(result);
        }

        @Override
        public void setResult(Integer result) {
            set(result);
        }
    }

    /**
     * Returns the cause of the ExecutionException that get must throw; fail() makes a normal
     * return an error.
     */
    private static Throwable failure(java.util.concurrent.Future<?> future) throws InterruptedException {
        try {
            future.get();
            fail();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void transformPassesResultsFailuresAndCancellation() throws Exception {
        SettableFuture<String> input = SettableFuture.create();
        Length length = new Length(input, String::length);
        input.set("abcd");
        assertEquals(Integer.valueOf(4), length.get());
        // After the transform completes, the reference to the input is cleared.
        assertNull(length.inputFuture);

        SettableFuture<String> failing = SettableFuture.create();
        Length failed = new Length(failing, String::length);
        IOException cause = new IOException();
        failing.setException(cause);
        // The input's failure reaches the output as the same exception object.
        assertSame(cause, failure(failed));

        IllegalStateException thrown = new IllegalStateException();
        SettableFuture<String> throwingInput = SettableFuture.create();
        Length throwing = new Length(throwingInput, s -> { throw thrown; });
        throwingInput.set("x");
        // An exception thrown by the function becomes the output's failure.
        assertSame(thrown, failure(throwing));

        SettableFuture<String> cancelledInput = SettableFuture.create();
        Length cancelled = new Length(cancelledInput, String::length);
        cancelled.cancel(true);
        // Cancelling the output cancels the input too.
        assertTrue(cancelledInput.isCancelled());

        SettableFuture<String> inputCancelledFirst = SettableFuture.create();
        Length follower = new Length(inputCancelledFirst, String::length);
        inputCancelledFirst.cancel(false);
        // Cancellation also flows the other way, from input to output.
        assertTrue(follower.isCancelled());
    }

    @Test
    public void delegatingFutureFollowsItsDelegateButDoesNotCancelIt() throws Exception {
        SettableFuture<String> input = SettableFuture.create();
        DelegatingFuture<String> delegating = new DelegatingFuture<>(input);
        // Without this listener the delegating future would never see its delegate finish.
        input.addListener(delegating, MoreExecutors.directExecutor());
        input.set("x");
        assertEquals("x", delegating.get());

        SettableFuture<String> failing = SettableFuture.create();
        DelegatingFuture<String> failed = new DelegatingFuture<>(failing);
        failing.addListener(failed, MoreExecutors.directExecutor());
        IOException cause = new IOException();
        failing.setException(cause);
        assertSame(cause, failure(failed));

        SettableFuture<String> kept = SettableFuture.create();
        DelegatingFuture<String> cancelled = new DelegatingFuture<>(kept);
        kept.addListener(cancelled, MoreExecutors.directExecutor());
        // Cancelling the delegating future leaves its delegate running and drops the reference to
        // it.
        cancelled.cancel(true);
        assertFalse(kept.isCancelled());
        assertNull(cancelled.delegate);
    }
}
