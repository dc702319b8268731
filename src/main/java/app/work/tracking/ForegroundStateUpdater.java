/*
 * Starts constraint tracking for one work spec. run looks the spec up by id and, when it exists
 * and has constraints, records it in the tracker's map and set while holding the tracker lock. It
 * then hands the whole tracked set to the constraints tracker.
 */
package app.work.tracking;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundTracker;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao_Impl;

public final class ForegroundStateUpdater implements Runnable {

    public final ForegroundTracker foregroundTracker;
    public final WorkDatabase workDatabase;
    public final String workSpecId;

    public ForegroundStateUpdater(SystemForegroundDispatcher foregroundTracker, WorkDatabase workDatabase, String workSpecId) {
        // Each updater wraps the given dispatcher in its own new tracker.
        this.foregroundTracker = new ForegroundTracker(foregroundTracker);
        this.workDatabase = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        WorkSpec workSpec = ((WorkSpecDao_Impl) workDatabase.workSpecDao()).getWorkSpec(workSpecId);
        // A missing spec, or one without constraints, leaves the tracker unchanged.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (foregroundTracker.mLock) {
                foregroundTracker.mWorkSpecById.put(workSpecId, workSpec);
                foregroundTracker.mTrackedWorkSpecs.add(workSpec);
                // Passes the full tracked set, not just the new spec, so specs added earlier stay
                // tracked.
                foregroundTracker.mConstraintsTracker.replace(foregroundTracker.mTrackedWorkSpecs);
            }
        }
    }
}
