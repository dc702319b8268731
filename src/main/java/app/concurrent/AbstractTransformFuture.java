/*
 * Transforms the value of an input future with a function once that input has finished, and
 * completes this future with the outcome. run copies both fields to locals, clears the input,
 * unwraps the input's value, passes it to doTransform and hands the transformed value to
 * setResult; subclasses define both steps. afterDone forwards a cancellation of this future to the
 * input and clears both fields, so nothing is kept after completion.
 */
package app.concurrent;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.annotation.CheckForNull;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class AbstractTransformFuture<I, O, F, T> extends AbstractFuture<O> implements Runnable {

  @CheckForNull
  public ListenableFuture<? extends I> inputFuture;

  @CheckForNull public F function;

  public AbstractTransformFuture(ListenableFuture<? extends I> inputFuture, F function) {
    this.inputFuture = Objects.requireNonNull(inputFuture);
    this.function = Objects.requireNonNull(function);
  }

  @Override
  public final void run() {
    ListenableFuture<? extends I> localInputFuture = inputFuture;
    F localFunction = function;
    // A cancelled output has nothing left to compute.
    if (isCancelled()) {
      return;
    }
    // Null fields mean an earlier run or afterDone already cleared them, so a repeated run does
    // nothing.
    if (localInputFuture == null | localFunction == null) {
      return;
    }

    // Clearing the input before it is read keeps afterDone from cancelling an input that has
    // already finished.
    inputFuture = null;
    if (localInputFuture.isCancelled()) {
      // Adopting a cancelled input through setFuture makes this future end cancelled as well.
      setFuture((ListenableFuture) localInputFuture);
      return;
    }

    I sourceResult;

    try {
      sourceResult = Futures.getDone(localInputFuture);
    } catch (CancellationException e) {
      cancel(false);
      return;
    } catch (ExecutionException e) {
      // The cause is unwrapped so callers see the input's own failure rather than its
      // ExecutionException wrapper.
      setException(e.getCause());
      return;
    } catch (RuntimeException e) {
      setException(e);
      return;
    } catch (Error e) {
      setException(e);
      return;
    }

    T transformResult;
    try {
      transformResult = doTransform(localFunction, sourceResult);
    } catch (Throwable t) {
      // The finally releases the function even if setException throws.
      try {
        setException(t);
      } finally {
        function = null;
      }
      return;
    }

    // The function is released before the result is published, so it is not held after completion.
    function = null;
    setResult(transformResult);
  }

  public abstract T doTransform(F function, I result) throws Exception;

  public abstract void setResult(T result);

  @Override
  public final void afterDone() {
    Future<? extends I> localInput = inputFuture;
    // Only a cancellation of this future is forwarded, with the same interrupt flag it was
    // cancelled with.
    if (localInput != null & isCancelled()) {
       localInput.cancel(wasInterrupted());
    }

    inputFuture = null;
    function = null;
  }

  @CheckForNull
  @Override
  public final String pendingToString() {
    ListenableFuture<? extends I> localInputFuture = inputFuture;
    F localFunction = function;
    String superString = super.pendingToString();

    // With both fields held this reads "inputFuture=[...], function=[...]"; with only the input
    // held it uses the superclass text, and it gives null when that text is null too.
    String resultString = "";
    if (localInputFuture != null) resultString += "inputFuture=[" + localInputFuture + "], ";

    if (localFunction != null) return resultString + "function=[" + localFunction + "]";
    else if (superString != null) return resultString + superString;

    return null;
  }

  public static final int INITIAL_STATE = 0;
}
