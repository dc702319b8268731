// Stand-in that opens WorkManager's package-private SystemForegroundDispatcher fields to the merged
// code: the dispatcher's own lock, maps and constraints tracker (final fields, shared, not copied).
package androidx.work.impl.foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.Map;
import java.util.Set;

public final class ForegroundTracker {
    public final Object mLock;
    public final Map<String, WorkSpec> mWorkSpecById;
    public final Set<WorkSpec> mTrackedWorkSpecs;
    public final WorkConstraintsTracker mConstraintsTracker;

    public ForegroundTracker(SystemForegroundDispatcher dispatcher) {
        mLock = dispatcher.mLock;
        mWorkSpecById = dispatcher.mWorkSpecById;
        mTrackedWorkSpecs = dispatcher.mTrackedWorkSpecs;
        mConstraintsTracker = dispatcher.mConstraintsTracker;
    }
}
