// Stand-in for Play Services' internal binder proxy base: the remote binder and its interface name.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class ProxyBinder implements IInterface {
    public final IBinder binder;
    public final String interfaceDescriptor;

    public ProxyBinder(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
