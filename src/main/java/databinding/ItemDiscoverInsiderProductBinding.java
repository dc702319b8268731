/*
 * Holds a heading and a RecyclerView for a recommended-products block and stores a
 * RelatedProductResponseList under the item id. The stored list is never pushed into the views
 * here, so the heading text and the RecyclerView's adapter are left to the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.RelatedProductResponseList;

/**
 * Binding of layout/item_discover_insider_product.xml
 */
public class ItemDiscoverInsiderProductBinding extends LayoutBinding {
    @NonNull
    public final TextView recommendedProductsTextView;
    @NonNull
    public final RecyclerView recommendedProductsRecyclerView;
    @Nullable
    protected RelatedProductResponseList mItem;

    public ItemDiscoverInsiderProductBinding(@NonNull View root) {
        super(root);
        recommendedProductsTextView =
                (TextView) root.findViewById(R.id.recommendedProductsTextView);
        recommendedProductsRecyclerView =
                (RecyclerView) root.findViewById(R.id.recommendedProductsRecyclerView);
    }

    @Nullable
    public RelatedProductResponseList getItem() {
        return mItem;
    }

    public void setItem(@Nullable RelatedProductResponseList item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // A value of another type throws ClassCastException; null is accepted and clears the
            // stored list.
            setItem((RelatedProductResponseList) variable);
            return true;
        }
        return false;
    }
}
