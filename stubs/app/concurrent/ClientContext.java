// Stand-in for the reCAPTCHA client's SDK version sent with each execute request.
package app.concurrent;

public final class ClientContext {
    public static String current() {
        return "16.0.0";
    }
}
