/*
 * Checked exception that only wraps another exception as its cause.
 */
package app.concurrent;

public final class WrappedException extends Exception {

  public WrappedException(Exception cause) {
    super(cause);
  }
}
