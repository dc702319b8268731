/*
 * Binds a body-size option row: an OptionValueResponse set under the item id is stored, and its
 * name is written into the single text view when views are bound.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.OptionValueResponse;

/**
 * Binding of layout/item_bodysize.xml
 */
public class ItemBodysizeBinding extends LayoutBinding {
    @NonNull
    public final TextView bodySizeTextView;
    @Nullable
    protected OptionValueResponse mItem;

    public ItemBodysizeBinding(@NonNull View root) {
        super(root);
        bodySizeTextView = (TextView) root.findViewById(R.id.bodySizeTextView);
    }

    @Nullable
    public OptionValueResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable OptionValueResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A non-OptionValueResponse argument throws ClassCastException; null is accepted and
            // clears the item.
            setItem((OptionValueResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        OptionValueResponse item = mItem;
        // A null item skips binding, so the text view keeps its previous label.
        if (item == null) {
            return;
        }
        bodySizeTextView.setText(item.getName());
    }
}
