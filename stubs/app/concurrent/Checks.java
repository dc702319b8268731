// Stand-in for the Guava helpers the merged code calls under the name Checks (Joiner, Preconditions,
// Iterables, and ImmutableCollection's package-private copyIntoArray).
package app.concurrent;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

public final class Checks {

    public static StringBuilder appendJoined(StringBuilder builder, Iterator<?> parts, String separator) {
        return Joiner.on(separator).appendTo(builder, parts);
    }

    public static void checkArgument(boolean expression, String template, Object arg) {
        Preconditions.checkArgument(expression, template, arg);
    }

    public static <T> T getLast(Iterable<T> iterable) {
        return Iterables.getLast(iterable);
    }

    public static int copyIntoArray(Collection<?> collection, Object[] dst) {
        int index = 0;
        for (Object element : collection) {
            dst[index++] = element;
        }
        return index;
    }
}
