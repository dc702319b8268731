// Stand-in for the single-process data store factory the reCAPTCHA client registers as "singleproc".
package app.concurrent;

public final class SingleProcFactory {
    public static final SingleProcFactory INSTANCE = new SingleProcFactory();
}
