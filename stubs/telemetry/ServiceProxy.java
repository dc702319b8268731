// Stand-in for Play Services' client telemetry service proxy (internal).
package telemetry;

import android.os.IBinder;

import binder.ProxyBinder;

public final class ServiceProxy extends ProxyBinder {
    public ServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
