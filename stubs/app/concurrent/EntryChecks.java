// Stand-in for Guava's package-private CollectPreconditions.checkEntryNotNull, with
// Preconditions.checkPositionIndex, as the merged map-building code calls them.
package app.concurrent;

import com.google.common.base.Preconditions;

public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkPositionIndex(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }
}
