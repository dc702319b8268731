// Stand-in for the reCAPTCHA client's error for a server answer with a failure status.
package network;

public class ServerException extends Exception {
    private final int statusCode;

    public ServerException(String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
