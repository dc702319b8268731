// Stands in for the Play Services task completion listener that Firebase Messaging's topic
// unsubscribe hands its task to, under the method name app.ui.MultiCallback implements.
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskListener {
    void onUnsubscribe(Task task);
}
