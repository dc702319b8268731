/*
 * Binds one sort option row. It finds a value TextView and a check TextView and also exposes them
 * under two further names. A FilterItemResponse set through setItem or BR.item marks the binding
 * stale, and bindViews writes only its value text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.FilterItemResponse;

/**
 * Binding of layout/item_sort.xml
 */
public class ItemSortBinding extends LayoutBinding {
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final TextView checkTextView;
    /** valueTextView under the name some callers use. */
    @NonNull
    public final TextView sortNameTextView;
    /** checkTextView under the name some callers use. */
    @NonNull
    public final TextView sortCheckTextView;
    @Nullable
    protected FilterItemResponse mItem;

    public ItemSortBinding(@NonNull View root) {
        super(root);
        valueTextView = (TextView) root.findViewById(R.id.valueTextView);
        checkTextView = (TextView) root.findViewById(R.id.checkTextView);
        // The aliases are assigned after the lookups, so each pair of names refers to the same
        // view object, and a change through one name shows through the other.
        sortNameTextView = valueTextView;
        sortCheckTextView = checkTextView;
    }

    @Nullable
    public FilterItemResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable FilterItemResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((FilterItemResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        FilterItemResponse item = mItem;
        if (item == null) {
            return;
        }
        // Only the value text is set. The binding never touches checkTextView, so its text and
        // visibility stay as callers left them.
        valueTextView.setText(item.getValue());
    }
}
