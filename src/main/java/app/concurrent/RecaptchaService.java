/*
 * Acts as several unrelated callbacks, each reading the single delegate field as a different type.
 * It serves as a lazily created holder for a shared TaskRunner and as an analytics event sink over
 * a ServiceHost. It is also an async call that fetches through a PageCache, and a FutureCallback
 * that reports an execute result or error Status to an ExecuteCallback. Finally, it is a remote
 * call that sends TelemetryData over a binder. Which methods may run depends on the constructor
 * used, since each cast throws ClassCastException for a delegate of another type.
 */
package app.concurrent;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.internal.recaptcha.zzx;
import com.google.android.gms.recaptcha.RecaptchaResultData;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.LogEventTask;
import analytics.ServiceEndpoint;
import analytics.ServiceHost;
import analytics.ServiceLogger;
import network.NetworkException;
import network.ServerException;
import binder.ProxyBinder;
import client.ClientBase;
import telemetry.ServiceClient;
import telemetry.ServiceProxy;

public final class RecaptchaService implements RemoteCall, FutureCallback, AsyncCallable, ServiceEndpoint {
   /**
    * Volatile so a published instance is seen by all threads. Creation is guarded by the class
    * lock in getInstance.
    */
   public static volatile RecaptchaService instance;
   /**
    * Holds a different kind of object per constructor, and each method casts it to the type it
    * needs.
    */
   public final Object delegate;

   public RecaptchaService(Object delegate) {
      this.delegate = delegate;
   }

   public RecaptchaService() {
      // The no-argument form holds an empty ConcurrentHashMap.
      this.delegate = new ConcurrentHashMap();
   }

   public RecaptchaService(ExecuteCallback callback) {
      this.delegate = callback;
   }

   /**
    * Any mode other than 2 builds a TaskRunner over a cached thread pool, a factory registry
    * around the context and a feature map. Mode 2 stores the context itself, which must not be
    * null.
    */
   public RecaptchaService(Context context, int i) {
      if (i != 2) {
         HashMap featuresMap = new HashMap();
         // The wrapper hides the pool's configuration from anyone holding the returned executor.
         ExecutorService executorService = Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
         android.content.ContextWrapper contextWrapper = new android.content.ContextWrapper(context);
         ImmutableList immutableListOf = ImmutableList.of(new ContextSupplier(contextWrapper));
         FactoryRegistry factoryRegistry = new FactoryRegistry(immutableListOf);
         SingleProcFactory singleProcFactory = SingleProcFactory.INSTANCE;
         // featuresMap is new and empty here, so the check passes and singleproc becomes its one
         // entry.
         boolean notRegistered = true;
         if (featuresMap.containsKey("singleproc")) {
            notRegistered = false;
         }
         Preconditions.checkArgument(notRegistered, "There is already a factory registered for the ID %s", "singleproc");
         featuresMap.put("singleproc", singleProcFactory);
         this.delegate = new TaskRunner(executorService, factoryRegistry, featuresMap);
      } else {
         Preconditions.checkNotNull(context, "context");
         this.delegate = context;
      }

   }

   /**
    * The first call creates the instance from the application context in mode 0, which yields a
    * TaskRunner delegate.
    */
   public static TaskRunner getInstance(Context context) {
      // Holding the class lock makes the null check and creation atomic, so concurrent first
      // callers get one instance.
      synchronized(RecaptchaService.class) {
         if (instance == null) {
            instance = new RecaptchaService(context.getApplicationContext(), 0);
         }
         RecaptchaService recaptchaService = instance;
         return (TaskRunner) recaptchaService.delegate;
      }
   }

   @Override
   public final void logEvent(String string, Bundle bundle) {
      // A null or empty app id is never scheduled. A warning is logged instead, but only when the
      // host has a logger.
      if (TextUtils.isEmpty(string)) {
         ServiceLogger serviceLogger = ((ServiceHost) this.delegate).logger;
         if (serviceLogger != null) {
            serviceLogger.getLogger().errors.warn("AppId not known when logging event", "_err");
         }
      } else {
         ((ServiceHost) this.delegate).getTaskScheduler().schedule(new LogEventTask(this, string, bundle));
      }
   }

   /**
    * Used when the delegate is a PageCache.
    */
   @Override
   public final ListenableFuture call() {
      final PageCache pageCache = (PageCache) this.delegate;
      // The fetch runs on the cache's executor only after loadingFuture completes.
      ListenableFuture fetchFuture = Futures.transformAsync(pageCache.loadingFuture, CallableWrapper.wrap(new CacheFetcher(pageCache)), pageCache.executor);
      // Cancelling the returned future does not cancel the underlying fetch future.
      return Futures.nonCancellationPropagating((ListenableFuture)fetchFuture);
   }

   /**
    * Used when the delegate is an ExecuteCallback.
    */
   @Override
   public final void onSuccess(Object token) {
      Object executeCallback = this.delegate;
      // Status code 0 reports success. token must be the result String, or the cast below throws.
      Status status = new Status(0, null);
      zzx zzx = new zzx(new RecaptchaResultData((String)token));
      try {
         ((ExecuteCallback) executeCallback).onResult(status, zzx);
         return;
      } catch (RemoteException e) {
         // The caller's process is gone; the result is dropped.
         return;
      }
   }

   /**
    * Maps the failure to a Status for the ExecuteCallback delegate: 8 for a cache or unexpected
    * error, 7 for a network error, and 13 for server or internal errors.
    */
   @Override
   public final void onFailure(Throwable error) {
      // Branches are tested in order, so a type matching an earlier branch gets that branch's
      // status.
      if (error instanceof WrappedException) {
         ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
         Status status = new Status(8, "Error during initialization step - read/write local cache failed");
         RecaptchaClient.sendStatus(executeCallback, status);
      } else if (error instanceof InitializationException) {
         // The cause decides the status. A NetworkException sends 7, and a ServerException sends
         // 13 with its status code. Any other cause, or a null one, matches neither check and
         // sends nothing.
         Exception exception = (Exception) ((InitializationException) error).getCause();
         if ((exception instanceof NetworkException)) {
            ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
            Status status = new Status(7, "Error during initialization step - server connection failed");
            RecaptchaClient.sendStatus(executeCallback, status);
         } else if ((exception instanceof ServerException)) {
            ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
            // For example, a server status code of 503 gives a message ending in "status: 503".
            String pathFailureCode = new StringBuilder(92).append("Error during initialization step - failed to fetch initialization data - status: ").append(((ServerException) exception).getStatusCode()).toString();
            Status status = new Status(13, pathFailureCode);
            RecaptchaClient.sendStatus(executeCallback, status);
         }
      } else if ((error instanceof InternalException)) {
         ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
         String internalMessage = ((InternalException) error).getMessage();
         Status status = new Status(13, internalMessage);
         RecaptchaClient.sendStatus(executeCallback, status);
      } else if ((error instanceof NetworkException)) {
         ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
         String message = ((NetworkException) error).getMessage();
         Status status = new Status(7, message);
         RecaptchaClient.sendStatus(executeCallback, status);
      } else if ((error instanceof ServerException)) {
         ExecuteCallback executeCallback = (ExecuteCallback) this.delegate;
         String message = ((ServerException) error).getMessage();
         Status status = new Status(13, message);
         RecaptchaClient.sendStatus(executeCallback, status);
      } else {
         // Any other throwable gets code 8 with a fixed message.
         Status status = new Status(8, "Internal error during execution");
         RecaptchaClient.sendStatus((ExecuteCallback) this.delegate, status);
      }
   }

   /**
    * Used when the delegate is TelemetryData or null.
    */
   @Override
   public final void accept(Object obj, Object obj2) throws RemoteException {
      TelemetryData telemetryData = (TelemetryData) this.delegate;
      ClientBase clientBase = (ServiceClient) obj;
      TaskCompletionSource callback = (TaskCompletionSource) obj2;
      ProxyBinder proxy = (ServiceProxy) clientBase.getBinder();
      Parcel obtain = Parcel.obtain();
      // The interface token is written first so the remote side can check the descriptor before
      // reading the payload.
      obtain.writeInterfaceToken(proxy.interfaceDescriptor);
      // Null is written as flag 0 with no payload. Otherwise flag 1 is followed by the telemetry
      // fields.
      if (telemetryData == null) {
         obtain.writeInt(0);
      } else {
         obtain.writeInt(1);
         telemetryData.writeToParcel(obtain, 0);
      }

      try {
         // Flag 1 is FLAG_ONEWAY, so transact returns without waiting for the remote side, and no
         // reply parcel is passed.
         proxy.binder.transact(1, obtain, null, 1);
      } finally {
         // Recycling in finally returns the parcel to the pool even when transact throws.
         obtain.recycle();
      }

      // The task completes with null only after the send returns. A RemoteException from transact
      // propagates and leaves the task unset.
      callback.setResult(null);
   }
}
