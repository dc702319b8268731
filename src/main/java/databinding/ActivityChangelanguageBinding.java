/*
 * Looks up the language screen's views once, in the constructor, and keeps them in final fields:
 * five language buttons, the shipping country label, the country spinner and the start button.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_changelanguage.xml
 */
public class ActivityChangelanguageBinding extends LayoutBinding {
    @NonNull
    public final Button turkishButton;
    @NonNull
    public final Button englishButton;
    @NonNull
    public final Button frenchButton;
    @NonNull
    public final Button arabicButton;
    @NonNull
    public final Button deutschButton;
    @NonNull
    public final TextView shippingCountryTextView;
    @NonNull
    public final Spinner countriesSpinner;
    @NonNull
    public final Button startShoppingButton;

    public ActivityChangelanguageBinding(@NonNull View root) {
        super(root);
        // Each cast must match the view's class in the layout, or it throws ClassCastException;
        // findViewById returns null when no view under root has the id.
        turkishButton = (Button) root.findViewById(R.id.turkishButton);
        englishButton = (Button) root.findViewById(R.id.englishButton);
        frenchButton = (Button) root.findViewById(R.id.frenchButton);
        arabicButton = (Button) root.findViewById(R.id.arabicButton);
        deutschButton = (Button) root.findViewById(R.id.deutschButton);
        shippingCountryTextView = (TextView) root.findViewById(R.id.shippingCountryTextView);
        countriesSpinner = (Spinner) root.findViewById(R.id.countriesSpinner);
        startShoppingButton = (Button) root.findViewById(R.id.startShoppingButton);
    }
}
