// Stand-in for a Play Services internal constants class the merged code loads before writing a parcel.
package app.concurrent;

public final class ParcelUtil {
    public static final int FLAGS = 0;
}
