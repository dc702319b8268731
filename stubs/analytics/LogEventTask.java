// Stand-in for the measurement SDK's internal event logging task; the event goes to the Android log.
package analytics;

import android.os.Bundle;
import android.util.Log;

public final class LogEventTask implements Runnable {
    private final String name;
    private final Bundle params;

    public LogEventTask(ServiceEndpoint endpoint, String name, Bundle params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("LogEventTask", name + " " + params);
    }
}
