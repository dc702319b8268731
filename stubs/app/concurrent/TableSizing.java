// Stand-in for Guava's package-private ImmutableSet.chooseTableSize: a power-of-two hash table size
// kept at most 70% full.
package app.concurrent;

public final class TableSizing {
    private static final int MAX_TABLE_SIZE = 1 << 30;

    public static int chooseTableSize(int setSize) {
        setSize = Math.max(setSize, 2);
        if (setSize < (int) (MAX_TABLE_SIZE * 0.7)) {
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (tableSize * 0.7 < setSize) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        if (setSize >= MAX_TABLE_SIZE) {
            throw new IllegalArgumentException("collection too large");
        }
        return MAX_TABLE_SIZE;
    }
}
