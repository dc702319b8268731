// Stands in for the Emarsys SDK's app lifecycle observer (com.emarsys.core.app.AppLifecycleObserver):
// the session it starts when the app comes to the foreground, under the names the merged code uses.
package com.emarsys.core.app;

import com.emarsys.core.api.result.CompletionListener;

public final class AppLifecycleObserver {
    public final Session session;

    public AppLifecycleObserver(Session session) {
        this.session = session;
    }

    /** The Emarsys session: startSession starts it and reports to the listener. */
    public interface Session {
        void startSession(CompletionListener completionListener);
    }
}
