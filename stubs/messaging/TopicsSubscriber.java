// Stands in for Firebase Messaging's TopicsSubscriber, which the served firebase-messaging keeps
// package-private. There is no messaging server here: operations are queued and each task
// completes at once.
package messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class TopicsSubscriber {
    public final List<TopicOperation> pending = new ArrayList<>();

    /** Schedules a topic operation. */
    public Task<Void> scheduleTopicOperation(TopicOperation operation) {
        pending.add(operation);
        return Tasks.forResult(null);
    }

    /** Runs the queued operations. */
    public void startTopicsSyncIfNecessary() {
        pending.clear();
    }
}
