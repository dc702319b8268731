// Stand-in for the reCAPTCHA client's error for a failed server connection.
package network;

public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
