// Stand-in for the Play Services measurement holder of the flag set that AppUtils.b() reads.
package vb;

public final class q2_2 {
    public static final p2_2 b = new p2_2();
}
