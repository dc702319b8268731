// Stand-in for the Play Services measurement script engine's argument-count checks that
// AppUtils.reduceArray calls.
package script;

import java.util.List;

public final class Arguments {
    /** Throws unless the operation got at least count arguments. */
    public static void requireAtLeast(String operation, int count, List<?> arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(operation + " operation requires at least " + count + " parameters found " + arguments.size());
        }
    }

    /** Throws if the operation got more than count arguments. */
    public static void requireAtMost(String operation, int count, List<?> arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(operation + " operation requires at most " + count + " parameters found " + arguments.size());
        }
    }
}
