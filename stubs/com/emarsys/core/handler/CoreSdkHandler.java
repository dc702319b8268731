// Stands in for the Emarsys SDK's worker thread handler (com.emarsys.core.handler.CoreSdkHandler):
// one background thread that API calls are posted to.
package com.emarsys.core.handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreSdkHandler {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CoreSDKHandlerThread");
        thread.setDaemon(true);
        return thread;
    });

    public void post(Runnable runnable) {
        executor.execute(runnable);
    }
}
