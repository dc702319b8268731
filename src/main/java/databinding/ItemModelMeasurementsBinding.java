/*
 * Binds one measurement row: the attribute name goes into the first text view, and the attribute's
 * values, joined into one string, go into the second.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ModelSizesAttributeResponse;

/**
 * Binding of layout/item_model_measurements.xml
 */
public class ItemModelMeasurementsBinding extends LayoutBinding {
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView valueTextView;
    @Nullable
    protected ModelSizesAttributeResponse mItem;

    public ItemModelMeasurementsBinding(@NonNull View root) {
        super(root);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        valueTextView = (TextView) root.findViewById(R.id.valueTextView);
    }

    @Nullable
    public ModelSizesAttributeResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable ModelSizesAttributeResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the item id is handled; a wrong type throws ClassCastException and null clears the
        // item.
        if (BR.item == variableId) {
            setItem((ModelSizesAttributeResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        ModelSizesAttributeResponse item = mItem;
        if (item == null) {
            return;
        }
        nameTextView.setText(item.getAttribute_name());
        // Values are joined with ", " after a ": " prefix; for values 90 and 60 the text reads ":
        // 90, 60", an empty list gives ": ", and a null list makes String.join throw
        // NullPointerException.
        valueTextView.setText(": " + String.join(", ", item.getAttribute_values()));
    }
}
