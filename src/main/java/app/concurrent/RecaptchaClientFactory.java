/*
 * Builds the reCAPTCHA service client for the Play services API framework. It passes the context,
 * looper, client settings and both connection listeners straight to a new RecaptchaServiceClient
 * on each call.
 */
package app.concurrent;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class RecaptchaClientFactory extends Api.AbstractClientBuilder {
   @Override
   public final Api.Client buildClient(Context applicationContext, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
      // The options must be an Api.ApiOptions.Optional, or this cast throws ClassCastException.
      Api.ApiOptions.Optional optional = (Api.ApiOptions.Optional) options;
      return new RecaptchaServiceClient(applicationContext, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
   }
}
