/*
 * Binds one account menu row: a MenuItemResponse's name is written into the title text view when
 * views are bound.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.MenuItemResponse;

/**
 * Binding of layout/item_myaccount.xml
 */
public class ItemMyaccountBinding extends LayoutBinding {
    @NonNull
    public final TextView title;
    @Nullable
    protected MenuItemResponse mItem;

    public ItemMyaccountBinding(@NonNull View root) {
        super(root);
        title = (TextView) root.findViewById(R.id.title);
    }

    @Nullable
    public MenuItemResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable MenuItemResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException; null passes the cast and clears
            // the item.
            setItem((MenuItemResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        MenuItemResponse item = mItem;
        if (item == null) {
            // With no item the title is left as it was, so it may still show an earlier entry's
            // name.
            return;
        }
        title.setText(item.getName());
    }
}
