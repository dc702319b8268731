// Stand-in for the key builder of the reCAPTCHA client's stored values: one key per group and name.
package app.concurrent;

public final class ConfigKeys {
    public static String makeKey(String group, String key) {
        return group + ":" + key;
    }
}
