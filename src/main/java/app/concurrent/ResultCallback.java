/*
 * Connects a status callback to a task. A null response fails the task with an ApiException built
 * from the status; otherwise the task succeeds with the response's result field.
 */
package app.concurrent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;

public final class ResultCallback extends ResultCallbackBase {
  public final TaskCompletionSource callback;

  public ResultCallback(TaskCompletionSource callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status, zzai response) {
    if (response == null) {
      ApiException apiException = new ApiException(status);
      callback.setException(apiException);
    } else {
      callback.setResult(response.result);
    }
  }
}
