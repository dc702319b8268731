/*
 * Submits four tasks to the task runner when the class is first loaded, each returning a store
 * singleton from its own holder class. The holder classes initialize lazily, so each store is
 * built on whichever thread first runs its task. Only the preferences task's result is kept, in
 * initResult.
 */
package startup;

import java.util.concurrent.Callable;

import holders.PreferenceHolder;
import stores.ConfigStore;
import stores.NetworkStore;
import stores.PreferenceStore;
import stores.SettingsStore;
import tasks.TaskRunner;

public final class ServiceRegistrar {
    /**
     * Assigned once in the static block below; the results of the other three submissions are not
     * kept.
     */
    public static final PreferenceHolder initResult;

    static {
        // Tasks are submitted in the order network, config, preferences, database; the order in
        // which they run is up to TaskRunner.
        TaskRunner.submit(new NetworkCallable());
        TaskRunner.submit(new ConfigCallable());
        initResult = TaskRunner.submit(new PreferencesCallable());
        TaskRunner.submit(new DatabaseCallable());
    }

    /**
     * Each holder builds its store when the holder class is first touched. The JVM initializes a
     * class once, even when several threads touch it concurrently.
     */
    public static final class NetworkHolder {
        public static final NetworkStore instance = new NetworkStore();
    }

    public static final class PreferencesHolder {
        public static final PreferenceStore instance = new PreferenceStore();
    }

    public static final class ConfigHolder {
        public static final ConfigStore instance = new ConfigStore();
    }

    public static final class DatabaseHolder {
        public static final SettingsStore instance = new SettingsStore();
    }

    public static final class NetworkCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return NetworkHolder.instance;
        }
    }

    public static final class ConfigCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return ConfigHolder.instance;
        }
    }

    public static final class PreferencesCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return PreferencesHolder.instance;
        }
    }

    public static final class DatabaseCallable implements Callable {
        @Override
        public final Object call() throws Exception {
            return DatabaseHolder.instance;
        }
    }
}
