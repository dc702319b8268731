// Stand-in for the reCAPTCHA client's error for a request it refuses (e.g. an unaccepted argument).
package app.concurrent;

public final class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
