// Stand-in for Guava's package-private ImmutableCollection.copyIntoArray, as the merged key set calls
// it: the collection's elements into the array from its start.
package app.concurrent;

import java.util.Collection;

public final class CollectionArrays {

    public static int copyIntoArray(Collection<?> collection, Object[] dst) {
        int index = 0;
        for (Object element : collection) {
            dst[index++] = element;
        }
        return index;
    }
}
