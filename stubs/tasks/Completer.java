// Stands in for the completer a task continuation settles: it hands the result or failure on to a
// Play Services TaskCompletionSource.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class Completer {
    private final TaskCompletionSource<Object> source;

    public Completer(TaskCompletionSource<Object> source) {
        this.source = source;
    }

    public void complete(Object result) {
        source.setResult(result);
    }

    public void fail(Exception exception) {
        source.setException(exception);
    }
}
