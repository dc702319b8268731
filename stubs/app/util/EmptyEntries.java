// Stand-in for protobuf-lite's SmallSortedMap.EmptySet: an empty iterable of map entries.
package app.util;

import java.util.Collections;
import java.util.Map;

public final class EmptyEntries {
    public static final Iterable<Map.Entry> INSTANCE = Collections.emptySet();
}
