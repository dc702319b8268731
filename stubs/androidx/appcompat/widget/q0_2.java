// Stands in for the shrinker's string-joining helper (Kotlin's stringPlus) under the name
// app.ui.MultiCallback calls.
package androidx.appcompat.widget;

public final class q0_2 {
    private q0_2() {
    }

    public static String g(String text, Object value) {
        return text + value;
    }
}
