// Stand-in for the Emarsys SDK's Assert: a null argument fails with the given message.
package util;

public final class Assert {
    public static void notNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
