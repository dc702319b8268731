// Stand-in for the reCAPTCHA client's error for a failed initialization step; the cause says why.
package app.concurrent;

public final class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
