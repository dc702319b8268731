package app.concurrent;

import android.annotation.TargetApi;

@TargetApi(26)
public final class Utf8Validator implements EncodingSource {

    @Override
    public Encoding getEncoding() {
        return EncodingFactory.create();
    }

    public static long checkedAdd(long a, long b) {
        long result = a + b;
        boolean sameSign = (a ^ b) < 0;
        boolean sumSign = (a ^ result) >= 0;
        MathChecks.checkNoOverflow(sameSign | sumSign, "checkedAdd", a, b);
        return result;
    }

    public static long checkedSubtract(long a, long b) {
        long result = a - b;
        boolean sameSign = (a ^ b) >= 0;
        boolean sumSign = (a ^ result) >= 0;
        MathChecks.checkNoOverflow(sameSign | sumSign, "checkedSubtract", a, b);
        return result;
    }

    public boolean isValidUtf8(byte[] bytes, int limit) {
        // Skip leading ASCII bytes.
        int index;
        for (index = 0; index < limit && bytes[index] >= 0; index++) {
        }

        while (index < limit) {
            int cursor = index + 1;
            byte b = bytes[index];
            // ASCII byte.
            if (b >= 0) {
                index = cursor;
                continue;
            }
            if (b < (byte) -32) {
                // Two-byte sequence.
                if (cursor >= limit) {
                    // Truncated sequence.
                    return b == 0;
                }
                // Lead bytes C0 and C1 would be overlong encodings.
                if (b < (byte) -62) {
                    return false;
                }
                index = cursor + 1;
                if (bytes[cursor] > -65) {
                    return false;
                }
                continue;
            }
            if (b < (byte) -16) {
                // Three-byte sequence.
                if (cursor >= limit - 1) {
                    // Truncated start or middle byte.
                    return Utf8Tail.check(bytes, cursor, limit) == 0;
                }
                index = cursor + 1;
                byte next = bytes[cursor];
                if (next > -65) {
                    return false;
                }
                // E0 followed by a byte below A0 is overlong.
                if (b == -32 && next < -96) {
                    return false;
                }
                // ED followed by A0 or above encodes a surrogate.
                if (b == -19 && next >= -96) {
                    return false;
                }
                cursor = index + 1;
                if (bytes[index] <= -65) {
                    index = cursor;
                    continue;
                }
                return false;
            }
            // Four-byte sequence.
            if (cursor >= limit - 2) {
                // Truncated start, second, or third byte.
                return Utf8Tail.check(bytes, cursor, limit) == 0;
            }
            index = cursor + 1;
            byte second = bytes[cursor];
            // Second byte must be a continuation byte.
            if (second > -65) {
                return false;
            }
            // Rejects overlong encodings, values above U+10FFFF and invalid lead bytes.
            if (((b << 28) + second + 112) >> 30 != 0) {
                return false;
            }
            int third = index + 1;
            if (bytes[index] > -65) {
                return false;
            }
            index = third + 1;
            if (bytes[third] <= -65) {
                continue;
            }
            return false;
        }
        return true;
    }
}
