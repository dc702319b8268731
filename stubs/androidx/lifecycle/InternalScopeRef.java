// Stand-in for the same-package access that lifecycle-runtime-ktx's lifecycleScope has to
// Lifecycle's package-private scope reference, which the merged AppUtils.getLifecycleScope uses.
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

public final class InternalScopeRef {
    public static AtomicReference<Object> of(Lifecycle lifecycle) {
        return lifecycle.mInternalScopeRef;
    }
}
