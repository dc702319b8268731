package app.inapp;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.AppUtils;

import actions.ActionOwner;

import fn.Thunk;

import lang.NoResult;

import logging.Logger;

import ui.Views;

import viewscan.ActivityViewScanner;
import viewscan.ClickTracker;
import viewscan.ViewTree;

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
                Thunk<NoResult> pendingRequest = presenter.action;
                if (pendingRequest != null) {
                    pendingRequest.invoke();
                }
                return;
            }
            case 2: {
                // Attach click tracking to views with short text in the activity's view hierarchy.
                ActivityViewScanner collector = (ActivityViewScanner) payload;
                ActivityViewScanner.Companion companion = ActivityViewScanner.Companion;
                try {
                    View decorView = Views.rootViewOf(collector.activityRef.get());
                    Activity activity = (Activity) collector.activityRef.get();
                    if (decorView != null && activity != null) {
                        ViewTree elementFinder = ViewTree.INSTANCE;
                        Iterable<View> views = ViewTree.childViews(decorView);
                        for (View view : views) {
                            if (AppUtils.isCardNumberInput(view)) {
                                continue;
                            }
                            ViewTree finder = ViewTree.INSTANCE;
                            String text = ViewTree.textOf(view);
                            boolean hasText = text.length() > 0;
                            if (hasText && text.length() <= 300) {
                                ClickTracker.Companion trackerCompanion = ClickTracker.Companion;
                                String activityClassName = activity.getLocalClassName();
                                trackerCompanion.attach(view, decorView, activityClassName);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors are ignored.
                }
                return;
            }
            default: {
                Logger.Entry callback = (Logger.Entry) payload;
                Logger logCallback = Logger.INSTANCE;
                callback.execute();
                return;
            }
        }
    }
}
