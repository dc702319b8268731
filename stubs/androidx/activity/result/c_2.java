// Stands in for the shrinker's string-building helper under the name app.ui.MultiCallback calls:
// appends a number and a suffix and gives the text.
package androidx.activity.result;

public final class c_2 {
    private c_2() {
    }

    public static String d(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
