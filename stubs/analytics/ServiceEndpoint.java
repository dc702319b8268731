// Stand-in for the measurement SDK's internal event logging interface.
package analytics;

import android.os.Bundle;

public interface ServiceEndpoint {
    void logEvent(String name, Bundle params);
}
