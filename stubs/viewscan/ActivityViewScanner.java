// Stand-in for the Facebook SDK's suggested-events ViewObserver (its activity reference is private in
// the served SDK): the activity whose views are scanned.
package viewscan;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityViewScanner {
    public final WeakReference<Activity> activityRef;

    public ActivityViewScanner(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
