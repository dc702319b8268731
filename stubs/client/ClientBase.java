// Stand-in for the Play Services client base the merged code calls getBinder() on: a GmsClient whose
// connected service interface it hands out.
package client;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public abstract class ClientBase<T extends IInterface> extends GmsClient<T> {
    protected ClientBase(Context context, Looper looper, int serviceId, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, serviceId, settings, callbacks, listener);
    }

    public T getBinder() throws DeadObjectException {
        return getService();
    }
}
