// Stand-in for a Play Services internal constants class the merged code loads before a binder call.
package binder;

public final class RequestCodes {
    public static final int FLAGS = 0;
}
