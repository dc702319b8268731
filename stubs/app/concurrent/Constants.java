// Stand-in for the reCAPTCHA client's constants: the API version it speaks.
package app.concurrent;

public final class Constants {
    public static final int apiVersion = 1;
}
