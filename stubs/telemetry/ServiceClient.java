// Stand-in for Play Services' client telemetry service client (internal).
package telemetry;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import client.ClientBase;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ServiceClient extends ClientBase<ServiceProxy> {
    public ServiceClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 270, settings, callbacks, listener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    protected ServiceProxy createServiceInterface(IBinder binder) {
        return new ServiceProxy(binder);
    }
}
