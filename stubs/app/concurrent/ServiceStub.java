// Stand-in for Play Services reCAPTCHA's service proxy (not served): one-way calls on the binder.
package app.concurrent;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ProxyBinder;

public final class ServiceStub extends ProxyBinder {
    public static final String DESCRIPTOR = "com.google.android.gms.recaptcha.internal.IRecaptchaService";

    public ServiceStub(IBinder binder) {
        super(binder, DESCRIPTOR);
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(interfaceDescriptor);
        return parcel;
    }

    public void transact(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
