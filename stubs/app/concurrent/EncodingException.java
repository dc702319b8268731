// Stand-in for the reCAPTCHA client's error when a collected signal can't be encoded.
package app.concurrent;

public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
