// Stands in for a library's state owner whose delegate restores from a saved bundle (library not
// identified).
package state;

import android.os.Bundle;

public final class Holder {
    public final Delegate delegate;

    public Holder(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void restore(Bundle bundle);
    }
}
