/*
 * Tests a read-only key set backed by a map, a one-value iterator, and Utf8Validator's byte checks
 * and overflow-checked long arithmetic.
 */
package app.concurrent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CollectionsAndMathTest {
    @Test
    public void keySetLooksUpInTheMapAndKeepsTheListOrder() {
        // The map answers lookups and the list fixes the iteration order, here "b" then "a".
        ImmutableMapKeySet<String> keys =
                new ImmutableMapKeySet<>(ImmutableMap.of("b", 1, "a", 2), ImmutableList.of("b", "a"));
        assertEquals(2, keys.size());
        assertTrue(keys.contains("a"));
        assertFalse(keys.contains("z"));
        assertArrayEquals(new Object[] {"b", "a"}, keys.toArray());
        // Given a larger array, toArray fills it in list order and sets the slot after the last
        // key to null, replacing "z".
        assertArrayEquals(new String[] {"b", "a", null}, keys.toArray(new String[] {"x", "y", "z"}));
        try {
            // The set is read-only, so adding throws.
            keys.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void singletonIteratorGivesItsValueOnce() {
        Iterator<?> iterator = new SingletonIterator("v");
        assertTrue(iterator.hasNext());
        assertEquals("v", iterator.next());
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    /**
     * Validates the whole array by passing its full length.
     */
    private static boolean valid(byte... bytes) {
        return new Utf8Validator().isValidUtf8(bytes, bytes.length);
    }

    @Test
    public void utf8ValidationRejectsOverlongSurrogateAndTruncatedSequences() {
        // Well-formed text with one-, two-, three- and four-byte characters passes.
        assertTrue(valid("aé€\uD834\uDD1E".getBytes(StandardCharsets.UTF_8)));
        assertFalse(valid((byte) 0xC0, (byte) 0x80));
        assertFalse(valid((byte) 0xE0, (byte) 0x80, (byte) 0x80));
        assertFalse(valid((byte) 0xED, (byte) 0xA0, (byte) 0x80));
        assertFalse(valid((byte) 0xF4, (byte) 0x90, (byte) 0x80, (byte) 0x80));
        // A valid leading 'a' does not save a bad tail; the whole run fails.
        assertFalse(valid((byte) 'a', (byte) 0xE2, (byte) 0x82));
        assertFalse(valid((byte) 0xC3));
    }

    @Test
    public void checkedAddAndSubtractThrowOnOverflow() {
        // Long.MAX_VALUE plus Long.MIN_VALUE is -1, and -1 minus Long.MAX_VALUE lands exactly on
        // Long.MIN_VALUE, so neither throws.
        assertEquals(-1L, Utf8Validator.checkedAdd(Long.MAX_VALUE, Long.MIN_VALUE));
        assertEquals(Long.MIN_VALUE, Utf8Validator.checkedSubtract(-1L, Long.MAX_VALUE));
        try {
            Utf8Validator.checkedAdd(Long.MAX_VALUE, 1L);
            fail();
        } catch (ArithmeticException expected) {
            // The message names the operation and both operands.
            assertEquals("overflow: checkedAdd(" + Long.MAX_VALUE + ", 1)", expected.getMessage());
        }
        try {
            Utf8Validator.checkedSubtract(Long.MIN_VALUE, 1L);
            fail();
        } catch (ArithmeticException expected) {
        }
    }
}
