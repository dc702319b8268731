// Stand-in for protobuf-lite's package-private SmallSortedMap: the first entries in a list, the rest
// in an overflow map; after makeImmutableEntries() any change throws.
package app.concurrent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SmallSortedMap<K, V> {
    public final List<Map.Entry<K, V>> entryList = new ArrayList<>();
    public Map<K, V> overflowEntries = new TreeMap<>();
    public boolean isImmutable;

    public SmallSortedMap(int arraySize) {
    }

    public int arrayEntryCount() {
        return entryList.size();
    }

    public Map.Entry<K, V> entryAt(int index) {
        return entryList.get(index);
    }

    public void makeImmutableEntries() {
        if (!isImmutable) {
            overflowEntries = overflowEntries.isEmpty()
                    ? Collections.<K, V>emptyMap() : Collections.unmodifiableMap(overflowEntries);
            isImmutable = true;
        }
    }

    public void checkMutable() {
        if (isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Removes a list entry; the first overflow entry, if any, moves into the list. */
    public V removeArrayEntry(int index) {
        checkMutable();
        V removed = entryList.remove(index).getValue();
        if (!overflowEntries.isEmpty()) {
            Iterator<Map.Entry<K, V>> overflow = overflowEntries.entrySet().iterator();
            Map.Entry<K, V> first = overflow.next();
            entryList.add(new AbstractMap.SimpleEntry<>(first.getKey(), first.getValue()));
            overflow.remove();
        }
        return removed;
    }
}
