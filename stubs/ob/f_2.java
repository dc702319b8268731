// Stand-in for the Play Services measurement script engine's array value: a sparse array of
// values by index, as AppUtils.filterArray and reduceArray read and fill it.
package ob;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public class f_2 implements p_2 {
    private final TreeMap<Integer, p_2> values = new TreeMap<>();

    /** The indices that hold a value, in order. */
    public Iterator<Integer> r() {
        return new ArrayList<>(values.keySet()).iterator();
    }

    public boolean v(int index) {
        return values.containsKey(index);
    }

    public p_2 p(int index) {
        return values.get(index);
    }

    public void u(int index, p_2 value) {
        values.put(index, value);
    }

    /** The length: one past the highest index that holds a value. */
    public int o() {
        return values.isEmpty() ? 0 : values.lastKey() + 1;
    }

    @Override
    public Boolean h() {
        return Boolean.TRUE;
    }
}
