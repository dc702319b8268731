// Stand-in for the Play Services measurement script engine's argument-count checks that
// AppUtils.reduceArray calls.
package ob;

import java.util.List;

public final class k4_2 {
    /** Throws unless the operation got at least count arguments. */
    public static void i(String operation, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(operation + " operation requires at least " + count + " parameters found " + arguments.size());
        }
    }

    /** Throws if the operation got more than count arguments. */
    public static void j(String operation, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(operation + " operation requires at most " + count + " parameters found " + arguments.size());
        }
    }
}
