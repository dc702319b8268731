// Stand-in for the reCAPTCHA client's data store factory: its executor, file storage and store
// factories by id.
package app.concurrent;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class TaskRunner {
    public final ExecutorService executor;
    public final FactoryRegistry storage;
    public final Map factories;

    public TaskRunner(ExecutorService executor, FactoryRegistry storage, Map factories) {
        this.executor = executor;
        this.storage = storage;
        this.factories = factories;
    }
}
