// Stands in for a library's saved-state callback that app.ui.MultiCallback implements (library not
// identified): it is given the saved bundle to restore.
package logs;

import android.os.Bundle;

public final class LogStore {
    public interface Callback {
        void restoreState(Bundle bundle);
    }
}
