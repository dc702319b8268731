// Stands in for the shrinker's shared string-building helper that merged library code calls.
package android.support.v4.media;

public final class b_2 {
    private b_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder e(String text) {
        return new StringBuilder(text);
    }
}
