// Stand-in for the Play Services measurement flag set that AppUtils.b() reads (vb.q2_2.b).
package vb;

public final class p2_2 {
}
