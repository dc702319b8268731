/*
 * Sends a reCAPTCHA execute request over the service binder. It wraps the task completion source
 * in a ResultCallback so the reply can complete the task. It then builds a copy of the action
 * carrying a token made from the engine config and the handle's site key. Finally it writes the
 * listener and the request into a parcel sent as transaction 6.
 */
package app.concurrent;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.recaptcha.zzv;
import com.google.android.gms.recaptcha.RecaptchaAction;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import java.util.Objects;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RecaptchaExecuteCallback implements RemoteCall {
   public final RecaptchaEngine service;
   public final RecaptchaHandle handle;
   public final RecaptchaAction action;

   public RecaptchaExecuteCallback(RecaptchaEngine service, RecaptchaHandle handle, RecaptchaAction action) {
      this.service = service;
      this.handle = handle;
      this.action = action;
   }

   @Override
   public final void accept(Object client, Object callback) throws RemoteException {
      RecaptchaEngine engine = this.service;
      RecaptchaHandle recaptchaHandle = this.handle;
      RecaptchaAction recaptchaAction = this.action;
      RecaptchaServiceClient serviceClient = (RecaptchaServiceClient)client;
      TaskCompletionSource resultCallback = (TaskCompletionSource)callback;
      // Only the engine is checked. A null handle or action fails later with NullPointerException
      // when its fields are read.
      Objects.requireNonNull(engine);
      ResultCallback listener = new ResultCallback(resultCallback);
      String token = TokenFactory.create(engine.config, recaptchaHandle.siteKey);
      ServiceStub stub = (ServiceStub)serviceClient.getBinder();
      // The new RecaptchaAction copies the action name, custom action and extra arguments, and
      // adds the generated token.
      zzv request = new zzv(recaptchaHandle, new RecaptchaAction(recaptchaAction.action, recaptchaAction.customAction, recaptchaAction.additionalArgs, token), ClientContext.current());
      Parcel parcel = stub.obtainParcel();
      // Parcel reads must mirror this order: the listener binder, then the flag 1 marking a
      // present request, then the request fields.
      parcel.writeStrongBinder(listener);
      parcel.writeInt(1);
      request.writeToParcel(parcel, 0);

      stub.transact(6, parcel);
   }
}
