/*
 * Binds one autocomplete suggestion row: an InsightResponse is stored and its value is copied into
 * the text view. The names item and insight both write the same field, so either setter, or
 * setVariable with either id, replaces the other's value.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.InsightResponse;

/**
 * Binding of layout/item_autocomplete.xml
 */
public class ItemAutocompleteBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView textView;
    @Nullable
    protected InsightResponse mItem;

    public ItemAutocompleteBinding(@NonNull View root) {
        super(root);
        container = (LinearLayout) root.findViewById(R.id.container);
        textView = (TextView) root.findViewById(R.id.textView);
    }

    @Nullable
    public InsightResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable InsightResponse item) {
        mItem = item;
        // invalidateAll is called only after the field is written, so anything it triggers sees
        // the new item.
        invalidateAll();
    }

    @Nullable
    public InsightResponse getInsight() {
        return mItem;
    }

    public void setInsight(@Nullable InsightResponse insight) {
        mItem = insight;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId || BR.insight == variableId) {
            // A null variable passes the cast and clears the item; an object of another type
            // throws ClassCastException.
            setItem((InsightResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        InsightResponse item = mItem;
        // With no item the method returns without touching textView, which keeps whatever it last
        // displayed.
        if (item == null) {
            return;
        }
        textView.setText(item.getValue());
    }
}
