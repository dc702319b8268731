// Stands in for Firebase's shared executors holder (not public in the served libraries).
package threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SharedExecutors {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SharedExecutors() {
    }
}
