// Stand-in for WorkManager's WorkerWrapper state as the merged WorkRunnable uses it (its fields are
// package-private): the work spec, the worker, and the result of its run.
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.Worker;
import androidx.work.impl.model.WorkSpec;

public final class OneTimeWorkRequest {
    public static final String TAG = Logger.tagWithPrefix("WorkerWrapper");

    public final WorkSpec workSpec;
    public final Worker worker;
    public ListenableWorker.Result result;

    public OneTimeWorkRequest(WorkSpec workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }
}
