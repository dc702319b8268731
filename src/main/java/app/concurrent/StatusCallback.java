/*
 * Binder interface that receives a Status and an enabled flag; calls may throw RemoteException.
 */
package app.concurrent;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
    public abstract void onStatus(Status error, boolean enabled) throws RemoteException;
}
