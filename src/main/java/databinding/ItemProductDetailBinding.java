/*
 * Binds one attribute row of the product detail. item and attribute are two names for the same
 * mItem, so either setter or either variable id replaces it and marks the binding stale. bindViews
 * then writes the attribute's name, and its values joined into one line.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.AttributeResponse;

/**
 * Binding of layout/item_product_detail.xml
 */
public class ItemProductDetailBinding extends LayoutBinding {
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView valueTextView;
    @Nullable
    protected AttributeResponse mItem;

    public ItemProductDetailBinding(@NonNull View root) {
        super(root);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        valueTextView = (TextView) root.findViewById(R.id.valueTextView);
    }

    @Nullable
    public AttributeResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable AttributeResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public AttributeResponse getAttribute() {
        return mItem;
    }

    public void setAttribute(@Nullable AttributeResponse attribute) {
        mItem = attribute;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId || BR.attribute == variableId) {
            setItem((AttributeResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        AttributeResponse item = mItem;
        if (item == null) {
            return;
        }
        nameTextView.setText(item.getAttribute_name());
        // The values are joined with a comma and a space after a colon. So [Red, Blue] shows ":
        // Red, Blue", and an empty list shows ": ". A null list makes String.join throw
        // NullPointerException.
        valueTextView.setText(": " + String.join(", ", item.getAttribute_values()));
    }
}
