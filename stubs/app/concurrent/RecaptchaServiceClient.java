// Stand-in for Play Services reCAPTCHA's service client (not served): a GmsClient for the reCAPTCHA
// service, whose interface is a ServiceStub.
package app.concurrent;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import client.ClientBase;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class RecaptchaServiceClient extends ClientBase<ServiceStub> {
    public RecaptchaServiceClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 0, settings, callbacks, listener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.recaptcha.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return ServiceStub.DESCRIPTOR;
    }

    @Override
    protected ServiceStub createServiceInterface(IBinder binder) {
        return new ServiceStub(binder);
    }
}
