// Stands in for an unidentified library's worker task: one run of its work, guarded by a shared lock.
package worker;

public final class WorkerTask {
    public static final Object lock = new Object();

    private final Runnable work;

    public WorkerTask(Runnable work) {
        this.work = work;
    }

    /** Runs the work; retry is ignored here. */
    public void execute(boolean retry) {
        synchronized (lock) {
            work.run();
        }
    }
}
