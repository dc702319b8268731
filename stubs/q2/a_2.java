// Stand-in for the library type of AppUtils.mViewLifecycleProvider, a field nothing sets or reads.
package q2;

public final class a_2 {
}
