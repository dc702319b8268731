/*
 * Carries only an untyped item variable for a bottom-buttons row and resolves no views. Setting
 * the item stores it and calls invalidateAll, and setVariable accepts only the item id.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/item_combinedetail_bottom_buttons.xml
 */
public class ItemCombinedetailBottomButtonsBinding extends LayoutBinding {
    @Nullable
    protected Object mItem;

    public ItemCombinedetailBottomButtonsBinding(@NonNull View root) {
        super(root);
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
        // Unknown ids return false without changing mItem.
        if (BR.item == variableId) {
            setItem((Object) variable);
            return true;
        }
        return false;
    }
}
