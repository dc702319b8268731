// Stand-in for the reCAPTCHA client's internal error; its message goes to the caller's status.
package app.concurrent;

public final class InternalException extends Exception {
    public InternalException(String message) {
        super(message);
    }
}
