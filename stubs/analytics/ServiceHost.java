// Stand-in for the measurement SDK's internal service host: its logger and its task scheduler.
package analytics;

import java.util.concurrent.Executor;

public final class ServiceHost {
    public final ServiceLogger logger;
    private final Scheduler scheduler;

    public ServiceHost(ServiceLogger logger, Executor executor) {
        this.logger = logger;
        this.scheduler = executor::execute;
    }

    public Scheduler getTaskScheduler() {
        return scheduler;
    }

    public interface Scheduler {
        void schedule(Runnable task);
    }
}
