// Stand-in for the library type of AppUtils.mViewLifecycleProvider, a field nothing sets or reads.
package lifecycle;

public final class ViewLifecycleProvider {
}
