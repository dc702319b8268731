// Stand-in for the reCAPTCHA service's callback to the caller of an execute request (not served).
package app.concurrent;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.recaptcha.zzx;

public interface ExecuteCallback {
    void onResult(Status status, zzx result) throws RemoteException;
}
