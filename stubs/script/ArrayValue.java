// Stand-in for the Play Services measurement script engine's array value: a sparse array of
// values by index, as AppUtils.filterArray and reduceArray read and fill it.
package script;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class ArrayValue implements Value {
    private final TreeMap<Integer, Value> values = new TreeMap<>();

    /** The indices that hold a value, in order. */
    public Iterator<Integer> indices() {
        return new ArrayList<>(values.keySet()).iterator();
    }

    public boolean has(int index) {
        return values.containsKey(index);
    }

    public Value get(int index) {
        return values.get(index);
    }

    public void set(int index, Value value) {
        values.put(index, value);
    }

    /** The length: one past the highest index that holds a value. */
    public int length() {
        return values.isEmpty() ? 0 : values.lastKey() + 1;
    }

    @Override
    public Boolean toBoolean() {
        return Boolean.TRUE;
    }
}
