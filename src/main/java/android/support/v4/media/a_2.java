package android.support.v4.media;

/**
 * The shrinker's shared string-building helper that the data-binding mapper's messages call.
 */
public final class a_2 {
    private a_2() {
    }

    public static String b(String text, Object value) {
        return text + value;
    }
}
