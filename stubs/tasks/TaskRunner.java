// Stand-in for the task runner ServiceRegistrar hands its store setups to (its library was not
// identified): each callable runs on a shared background executor.
package tasks;

import holders.PreferenceHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static PreferenceHolder submit(Callable<?> task) {
        return new PreferenceHolder(EXECUTOR.submit(task));
    }
}
