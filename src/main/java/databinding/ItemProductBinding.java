/*
 * Binds one product row. The constructor finds the image, name, market-price and price views under
 * the root. setItem or setVariable stores a ProductModelResponse and marks the binding stale
 * through LayoutBinding. When the data binding runtime runs the pending bindings, bindViews copies
 * the item's fields into those views and loads the image with Glide.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_product.xml
 */
public class ItemProductBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView priceMarketTextView;
    @NonNull
    public final TextView priceTextView;
    @Nullable
    protected ProductModelResponse mItem;

    /**
     * Each view is looked up only once, here. super(root) has already queued a rebind, and that
     * rebind shows nothing because mItem is still null, so bindViews returns early.
     */
    public ItemProductBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        priceMarketTextView = (TextView) root.findViewById(R.id.priceMarketTextView);
        priceTextView = (TextView) root.findViewById(R.id.priceTextView);
    }

    @Nullable
    public ProductModelResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable ProductModelResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. A value that is not a ProductModelResponse throws
        // ClassCastException, while null passes the cast.
        if (BR.item == variableId) {
            setItem((ProductModelResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        ProductModelResponse item = mItem;
        // A null item returns without touching the views, so a reused row keeps the image and text
        // of the item it showed before.
        if (item == null) {
            return;
        }
        Glide.with(imageView).load(item.getImage()).into(imageView);
        nameTextView.setText(item.getName());
        priceMarketTextView.setText(item.getPrice_market());
        priceTextView.setText(item.getPrice());
    }
}
