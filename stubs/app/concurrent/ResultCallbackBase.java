// Stand-in for Play Services reCAPTCHA's callback binder stub (not served): receives a call's status
// and result.
package app.concurrent;

import android.os.Binder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzai;

public abstract class ResultCallbackBase extends Binder {
    public abstract void onResult(Status status, zzai response);
}
