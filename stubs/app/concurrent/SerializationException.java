// Stand-in for the reCAPTCHA client's error when a collected signal can't be serialized.
package app.concurrent;

public final class SerializationException extends Exception {
    public SerializationException(String message) {
        super(message);
    }
}
