// Stand-in for the Emarsys SDK's in-app presenter state IamDialogShowTask reads: the current activity
// and the clock.
package app.inapp;

import android.app.Activity;

import java.util.function.LongSupplier;
import java.util.function.Supplier;

public final class InAppPresenter {
    public final Supplier<Activity> activityProvider;
    public final LongSupplier timestampProvider;

    public InAppPresenter(Supplier<Activity> activityProvider, LongSupplier timestampProvider) {
        this.activityProvider = activityProvider;
        this.timestampProvider = timestampProvider;
    }
}
