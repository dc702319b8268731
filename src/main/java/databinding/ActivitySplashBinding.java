/*
 * Passes the splash layout's root to LayoutBinding and declares no view fields of its own.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_splash.xml
 */
public class ActivitySplashBinding extends LayoutBinding {

    public ActivitySplashBinding(@NonNull View root) {
        super(root);
    }
}
