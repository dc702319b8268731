/*
 * Checks that ObjectKey equality and hash follow the wrapped object, that its disk cache key is
 * the object's string form, and that a null object is refused.
 */
package app.cache.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;

public class ObjectKeyTest {
    @Test
    public void equalityFollowsTheObjectAndTheDiskKeyItsString() throws Exception {
        ObjectKey key = new ObjectKey(Arrays.asList("a", 1));
        assertEquals(new ObjectKey(Arrays.asList("a", 1)), key);
        assertEquals(Arrays.asList("a", 1).hashCode(), key.hashCode());
        // A string with the same text as the list's toString is a different object, so the keys
        // differ.
        assertNotEquals(new ObjectKey("[a, 1]"), key);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The digest gets the UTF-8 bytes of "[a, 1]", the list's toString, so it matches a direct
        // SHA-256 of that text.
        key.updateDiskCacheKey(digest);
        byte[] expected = MessageDigest.getInstance("SHA-256").digest("[a, 1]".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(expected, digest.digest());
    }

    @Test(expected = NullPointerException.class)
    public void aNullObjectIsRefused() {
        // The constructor itself throws, before any use of the key.
        new ObjectKey(null);
    }
}
