// Stands in for the Emarsys SDK's empty completion callback that its lifecycle observer passes when
// it starts a session.
package lifecycle;

import com.emarsys.core.api.result.CompletionListener;

public final class LifecycleEvent implements CompletionListener {
    public static final LifecycleEvent INSTANCE = new LifecycleEvent();

    @Override
    public void onCompleted(Throwable errorCause) {
    }
}
