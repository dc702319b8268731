// Stand-in for protobuf-lite's UnsafeUtil (not public): object and byte access through Unsafe, bytes
// read and written inside their aligned int as protobuf does on Android.
package app.concurrent;

import java.nio.ByteOrder;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE;

    static {
        // If Unsafe cannot be obtained, loading this class fails, whereas protobuf's UnsafeUtil
        // keeps a null Unsafe and reports that it has none.
        try {
            UNSAFE = UnsafeAccessor.getUnsafe();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static Object getObject(Object target, long offset) {
        return UNSAFE.getObject(target, offset);
    }

    public static void putObject(Object target, long offset, Object value) {
        UNSAFE.putObject(target, offset, value);
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3;
        int shift = ((~(int) offset) & 3) << 3;
        int output = (UNSAFE.getInt(target, intOffset) & ~(0xFF << shift)) | ((0xFF & value) << shift);
        UNSAFE.putInt(target, intOffset, output);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        long intOffset = offset & ~3;
        int shift = ((int) offset & 3) << 3;
        int output = (UNSAFE.getInt(target, intOffset) & ~(0xFF << shift)) | ((0xFF & value) << shift);
        UNSAFE.putInt(target, intOffset, output);
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 0xFF) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return ((UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) & 0xFF) != 0;
    }
}
