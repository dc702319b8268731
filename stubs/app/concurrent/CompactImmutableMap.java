// Stand-in for Guava's package-private RegularImmutableMap, which the merged code builds from
// alternating keys and values (the hash table it passes is Guava's lookup index); the map itself is a
// Guava ImmutableMap of the same entries.
package app.concurrent;

import com.google.common.collect.ImmutableMap;

import java.util.AbstractMap;
import java.util.Set;

public final class CompactImmutableMap<K, V> extends AbstractMap<K, V> {
    public static final CompactImmutableMap EMPTY = new CompactImmutableMap<>(null, new Object[0], 0);
    private final ImmutableMap<K, V> map;

    public CompactImmutableMap(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        this.map = builder.buildOrThrow();
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    public static IllegalArgumentException duplicateKeyException(Object key, Object value, Object[] entries, int index) {
        return new IllegalArgumentException("Multiple entries with same key: " + key + "=" + value + " and "
                + entries[index] + "=" + entries[index ^ 1]);
    }
}
