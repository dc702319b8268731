// Stand-in for the Play Services measurement flag supplier that the merged AppUtils implements
// with b().
package vb;

public interface o2_2 {
    Object b();
}
