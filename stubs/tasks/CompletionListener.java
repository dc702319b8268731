// Stands in for the Play Services task continuation that passes a finished task on to a Completer,
// under the method name app.ui.MultiCallback implements.
package tasks;

import com.google.android.gms.tasks.Task;

public interface CompletionListener {
    Object onTaskComplete(Task task);
}
