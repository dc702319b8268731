// Stands in for the Emarsys SDK's app lifecycle observer (com.emarsys.core.app.AppLifecycleObserver):
// the session it starts when the app comes to the foreground, under the names the merged code uses.
package com.emarsys.core.app;

import com.emarsys.core.api.result.CompletionListener;

public final class AppLifecycleObserver {
    public final Session a;

    public AppLifecycleObserver(Session session) {
        this.a = session;
    }

    /** The Emarsys session: a starts it and reports to the listener. */
    public interface Session {
        void a(CompletionListener completionListener);
    }
}
