package app.concurrent;

import app.api.StatusException;
import app.tasks.TaskCompletion;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;

public final class ResultCallback extends ResultCallbackBase {
  public final TaskCompletion callback;

  public ResultCallback(TaskCompletion callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(Status status, zzai response) {
    if (response == null) {
      StatusException apiException = new StatusException(status);
      callback.setException(apiException);
    } else {
      callback.setResult(response.a);
    }
  }
}
