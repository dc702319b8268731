// Stand-in for Guava's package-private MathPreconditions: the overflow check of the checked long math.
package app.concurrent;

public final class MathChecks {
    public static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }
}
