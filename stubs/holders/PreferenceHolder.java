// Stand-in for the handle TaskRunner gives for a submitted setup: its pending result.
package holders;

import java.util.concurrent.Future;

public final class PreferenceHolder {
    public final Future<?> result;

    public PreferenceHolder(Future<?> result) {
        this.result = result;
    }
}
