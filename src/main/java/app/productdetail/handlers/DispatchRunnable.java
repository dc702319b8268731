/*
 * Runs one of several unrelated deferred actions chosen by kind, and each action casts the shared
 * target to the type it needs. Kind 0 switches the product detail tabs and 1 starts a lifecycle
 * session. Kind 2 refreshes a monitored state and dispatches whether it is active, 3 delivers a
 * request task's outcome to its listener, 4 flushes an app event queue and 5 executes a worker
 * task. Any other kind runs the Firebase messaging proxy-notification setup. The caller must pair
 * each kind with a target of the matching type, or the cast throws ClassCastException.
 */
package app.productdetail.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import app.dispatch.Dispatcher;
import lifecycle.LifecycleEvent;
import messaging.ProxyNotificationSettings;
import monitor.StateMonitor;
import requests.RequestTask;
import responses.ResponseHandler;
import responses.ResponseModel;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import worker.WorkerTask;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.emarsys.core.app.AppLifecycleObserver;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    /**
     * Receiver of the action; its runtime type must match what the case for kind casts it to.
     */
    public final Object target;
    /**
     * Selects the action in run(); any value outside 0 to 5 falls to the Firebase messaging
     * branch.
     */
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean display;
        switch (this.kind) {
            case 0:
                ProductDetailActivity activity = (ProductDetailActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Shows the first tab and hides the second, looking each one up by id through the
                // activity's view cache.
                LinearLayout tab1 = (LinearLayout) activity.findCachedView(R.id.tab1);
                Intrinsics.checkNotNullExpressionValue(tab1, "tab1");
                tab1.setVisibility(View.VISIBLE);
                LinearLayout tab2 = (LinearLayout) activity.findCachedView(R.id.tab2);
                Intrinsics.checkNotNullExpressionValue(tab2, "tab2");
                tab2.setVisibility(View.GONE);


                ((LinearLayout) activity.findCachedView(R.id.tab1)).requestLayout();
                break;
            case 1:
                AppLifecycleObserver observer = (AppLifecycleObserver) target;
                Intrinsics.checkNotNullParameter(observer, "this$0");
                // Starts the observer's session with the lifecycle event singleton.
                observer.session.startSession(LifecycleEvent.INSTANCE);
                break;
            case 2:
                var task = (StateMonitor) target;
                Intrinsics.checkNotNullParameter(task, "this$0");
                // The refresh comes before isActive is read, so the flag sent to the dispatcher is
                // the one read after the refresh.
                task.state.refresh();
                display = task.state.isActive();
                ((Dispatcher) task.listener).dispatch(display);
                break;
            case 3:
                var task2 = (RequestTask) target;
                Intrinsics.checkNotNullParameter(task2, "this$0");
                // An error takes precedence: when both an error and a response are set, only
                // onError is called and the handlers never see the response.
                if (task2.error != null) {
                    Exception error = task2.error;
                    Intrinsics.checkNotNull(error);
                    task2.listener.onError(task2.request.getId(), error);
                } else {
                    ResponseModel response = task2.response;
                    // When the task has neither an error nor a response, no listener callback is
                    // made at all.
                    if (response != null) {
                        // Let every registered handler that accepts the response process it
                        for (ResponseHandler handler : task2.handlerRegistry.handlers) {
                            if (handler.shouldHandle(response)) {
                                handler.handle(response);
                            }
                        }

                        // Reads the response field again after the handlers ran, and the status
                        // check below uses this value.
                        ResponseModel current = task2.response;
                        Intrinsics.checkNotNull(current);
                        int statusCode = current.statusCode;
                        // Only 2xx counts as success: 200 or 299 go to onSuccess, while 199, 300
                        // or 404 go to onFailure.
                        display = 200 <= statusCode && statusCode < 300;
                        if (display) {
                            task2.listener.onSuccess(task2.request.getId(), current);
                        } else {
                            task2.listener.onFailure(task2.request.getId(), current);
                        }
                    }
                }

                // Returns instead of breaking; nothing follows the switch, so the effect is the
                // same.
                return;
            case 4:
                FlushReason reason = (FlushReason) target;
                Intrinsics.checkNotNullParameter(reason, "$reason");
                // Flushes the queued app events for the given reason and waits for the flush.
                AppEventQueue.flushAndWait(reason);
                break;
            case 5:
                var task3 = (WorkerTask) target;
                // Executes the worker task with false as its only argument.
                task3.execute(false);
                break;
            default:
                var task4 = (FirebaseMessaging) target;
                // Skips the setup once proxy notifications were initialized.
                Context context = com.google.firebase.FirebaseApp.getInstance().getApplicationContext();
                // Falls back to the context itself when it yields no separate application context.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                SharedPreferences sharedPrefsAfter;
                // Opens the messaging preferences file in private mode (0) to read the initialized
                // flag.
                sharedPrefsAfter = applicationContext.getSharedPreferences(
                        "com.google.firebase.messaging", 0);
                if (sharedPrefsAfter.getBoolean("proxy_notification_initialized", false)) {
                    return;
                }
                // Delegation defaults to on and is turned off only when the manifest meta-data
                // holds the delegation key set to false; a missing package manager, application
                // info, meta-data or key leaves it on.
                boolean areNotificationsProxied = true;
                // A NameNotFoundException from the lookup is swallowed, which keeps the default of
                // true.
                try {
                    applicationContext = context.getApplicationContext();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    if (packageManager != null) {
                        final ApplicationInfo applicationInfo =
                                packageManager.getApplicationInfo(
                                        applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                        if (applicationInfo != null) {
                            BaseBundle metaData = applicationInfo.metaData;
                            if (metaData != null
                                    && metaData.containsKey(
                                    "firebase_messaging_notification_delegation_enabled")) {
                                areNotificationsProxied =
                                        applicationInfo.metaData.getBoolean(
                                                "firebase_messaging_notification_delegation_enabled");
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
                // Below Android 10 (Q) no notification settings are changed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Tasks.forResult(null);
                } else {
                    // On Android 10 and above, applies the computed delegation setting through
                    // ProxyNotificationSettings with a fresh completion source.
                    ProxyNotificationSettings.update(
                            context, areNotificationsProxied, new TaskCompletionSource<>());
                }
                break;
        }
    }
}
