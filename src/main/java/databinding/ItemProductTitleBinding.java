/*
 * Holds the title row's TextView and an item of any type. No bindViews override exists, so
 * LayoutBinding's empty one runs: setting the item only marks the binding stale and changes no
 * view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/item_product_title.xml
 */
public class ItemProductTitleBinding extends LayoutBinding {
    @NonNull
    public final TextView titleTextView;
    @Nullable
    protected Object mItem;

    public ItemProductTitleBinding(@NonNull View root) {
        super(root);
        titleTextView = (TextView) root.findViewById(R.id.titleTextView);
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public void setItem(@Nullable Object item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // The cast to Object accepts any value, including null, so setting BR.item never fails
            // here.
            setItem((Object) variable);
            return true;
        }
        return false;
    }
}
