/*
 * Keeps the test screen's three text views and one button, found by id once in the constructor;
 * there is no view model variable.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_test.xml
 */
public class ActivityTestBinding extends LayoutBinding {
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final TextView pushTokenTextView;
    @NonNull
    public final TextView hardwareTextView;
    @NonNull
    public final Button actionButton;

    public ActivityTestBinding(@NonNull View root) {
        super(root);
        // A view id missing under root yields null from findViewById, and a view of another class
        // fails the cast with ClassCastException.
        infoTextView = (TextView) root.findViewById(R.id.infoTextView);
        pushTokenTextView = (TextView) root.findViewById(R.id.pushTokenTextView);
        hardwareTextView = (TextView) root.findViewById(R.id.hardwareTextView);
        actionButton = (Button) root.findViewById(R.id.actionButton);
    }
}
