/*
 * Runs a work request's worker once a prerequisite future has finished, then reports the result,
 * or any failure, to a FutureCallback.
 */
package app.worker;

import androidx.work.Logger;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

public final class WorkRunnable implements Runnable {
    public final FutureCallback callback;

    public final ListenableFuture future;

    public final OneTimeWorkRequest task;

    public WorkRunnable(OneTimeWorkRequest task, ListenableFuture future, FutureCallback callback) {
        this.task = task;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // Blocks until the future finishes. If it failed or was cancelled, the exception goes
            // to onFailure and doWork never runs.
            future.get();
            Logger.get().info(OneTimeWorkRequest.TAG, String.format("Starting work for %s", task.workSpec.id));
            OneTimeWorkRequest task1 = task;
            // The result is stored on the request before the callback, which reads it back from
            // there.
            task1.result = task1.worker.doWork();
            callback.onSuccess(task.result);
        } catch (Throwable e) {
            callback.onFailure(e);
        }
    }
}
