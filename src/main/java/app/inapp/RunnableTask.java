/*
 * Runnable that performs one of four actions on its payload, chosen by kind: dismissing the in-app
 * message dialog on an activity, invoking an owner's pending action, attaching click listeners
 * across an activity's views, or executing a logger entry. The payload's type must match the kind,
 * or the cast at the start of that branch throws ClassCastException.
 */
package app.inapp;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.util.AppUtils;

import actions.ActionOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import logging.Logger;

import com.facebook.appevents.internal.AppEventUtility;

import viewscan.ActivityViewScanner;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object payload;

    public RunnableTask(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Dismiss the currently shown IAM dialog fragment, if any.
                Activity activity = (Activity) payload;
                // The activity is cast to FragmentActivity without a check, so another Activity
                // type throws here. A fragment with this tag that is not a DialogFragment is left
                // alone.
                Fragment fragment =
                        ((FragmentActivity) activity).getSupportFragmentManager()
                                .findFragmentByTag("MOBILE_ENGAGE_IAM_DIALOG_TAG");
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                return;
            }
            case 1: {
                // Invoke the pending action, if any.
                ActionOwner presenter = (ActionOwner) payload;
                Function0<Unit> pendingRequest = presenter.action;
                // A null action makes this a no-op, and the action is not cleared after it runs.
                if (pendingRequest != null) {
                    pendingRequest.invoke();
                }
                return;
            }
            case 2: {
                // Attach click tracking to views with short text in the activity's view hierarchy.
                ActivityViewScanner collector = (ActivityViewScanner) payload;
                try {
                    // The root view and the activity both come from activityRef; if either is
                    // null, the scan is skipped.
                    View decorView = AppEventUtility.getRootView(collector.activityRef.get());
                    Activity activity = (Activity) collector.activityRef.get();
                    if (decorView != null && activity != null) {
                        Iterable<View> views = SuggestedEventViewHierarchy.getAllClickableViews(decorView);
                        for (View view : views) {
                            // Views flagged as sensitive user data never get a listener, whatever
                            // their text.
                            if (AppUtils.isSensitiveUserData(view)) {
                                continue;
                            }
                            String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                            boolean hasText = text.length() > 0;
                            // Only text of 1 to 300 characters qualifies, so an empty label or a
                            // 301-character one gets no listener.
                            if (hasText && text.length() <= 300) {
                                ViewOnClickListener.Companion trackerCompanion = ViewOnClickListener.Companion;
                                String activityClassName = activity.getLocalClassName();
                                // The activity's local class name is passed along with the view
                                // and the root view.
                                trackerCompanion.attachListener$facebook_core_release(view, decorView, activityClassName);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are ignored.
                }
                return;
            }
            default: {
                // Any other kind treats the payload as a Logger.Entry and runs it on the calling
                // thread.
                Logger.Entry callback = (Logger.Entry) payload;
                callback.execute();
                return;
            }
        }
    }
}
