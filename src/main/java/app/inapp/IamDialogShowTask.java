/*
 * Shows an in-app message dialog on the current activity. showDialog records on the dialog a
 * loading time running from the stored start time to now. It then shows the dialog on a
 * FragmentActivity unless a fragment with the dialog tag is already attached, and finally runs the
 * next task if one is set.
 */
package app.inapp;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.emarsys.mobileengage.iam.dialog.IamDialog;

import metrics.InAppLoadingTime;

public final class IamDialogShowTask {

    public final InAppPresenter presenter;
    public final IamDialog dialog;
    public final long startTimeMillis;
    public final IamDialogShowTask next;

    public IamDialogShowTask(InAppPresenter presenter, IamDialog dialog, long startTimeMillis) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.startTimeMillis = startTimeMillis;
        this.next = null;
    }

    public void showDialog() {
        InAppPresenter presenter = this.presenter;
        IamDialog iamDialog = this.dialog;
        long startTimeMillis = this.startTimeMillis;
        IamDialogShowTask next = this.next;

        Activity currentActivity = presenter.activityProvider.get();
        // Null check on the timestamp provider.
        presenter.timestampProvider.getClass();
        // For example, a start of 1000 and a clock of 1250 give an elapsed time of 250, so the
        // loading time spans 1000 to 1250; the end is simply the current time.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        iamDialog.setInAppLoadingTime(new InAppLoadingTime(startTimeMillis, startTimeMillis + elapsedMillis));

        // The loading time is set even when the activity is not a FragmentActivity and nothing is
        // shown.
        if (currentActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) currentActivity;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            // Show the dialog only if none with this tag is already present.
            if (supportFragmentManager.findFragmentByTag("MOBILE_ENGAGE_IAM_DIALOG_TAG") == null) {
                iamDialog.show(supportFragmentManager, "MOBILE_ENGAGE_IAM_DIALOG_TAG");
            }
        }

        if (next != null) {
            next.showDialog();
        }
    }
}
