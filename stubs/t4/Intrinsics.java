// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under the shrunk name the merged library
// code in AppUtils and app/tasks calls; each method hands on to the real one.
package t4;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean h(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void j(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void m(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void n(Object value, String parameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void o(Object value, String parameter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void w(String property) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
