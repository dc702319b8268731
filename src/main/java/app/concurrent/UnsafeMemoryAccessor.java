/*
 * Memory accessor built on sun.misc.Unsafe. Byte and boolean access go through UnsafeAccess
 * helpers chosen by its BIG_ENDIAN flag. Floats and doubles are stored as their raw int or long
 * bit patterns using the inherited int and long accessors.
 */
package app.concurrent;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, value);
        }
        else {
            UnsafeAccess.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
        if (UnsafeAccess.BIG_ENDIAN) {
            return UnsafeAccess.getBooleanBigEndian(target, offset);
        }

        return UnsafeAccess.getBooleanLittleEndian(target, offset);
    }

    @Override
    public void putBoolean(Object target, long offset, boolean tweek) {
        // A boolean is written as one byte, 1 for true and 0 for false, through the same
        // endian-selected byte writer that putByte uses.
        int value;

        if (tweek) {
            value = 1;
        }
        else {
            value = 0;
        }

        if (UnsafeAccess.BIG_ENDIAN) {
            UnsafeAccess.putByteBigEndian(target, offset, (byte) value);
        }
        else {
            UnsafeAccess.putByteLittleEndian(target, offset, (byte) value);
        }
    }

    @Override
    public final float getFloat(Object target, long offset) {
        // Reinterprets the stored int bits as a float, the inverse of putFloat.
        int bits = getInt(target, offset);

        return Float.intBitsToFloat(bits);
    }

    @Override
    public final double getDouble(Object target, long offset) {
        long bits = getLong(target, offset);

        return Double.longBitsToDouble(bits);
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
        // floatToIntBits collapses every NaN to one canonical pattern, so NaN payloads are not
        // kept.
        int bits = Float.floatToIntBits(value);
        putInt(target, offset, bits);
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
        long bits = Double.doubleToLongBits(value);
        putLong(target, offset, bits);
    }
}
