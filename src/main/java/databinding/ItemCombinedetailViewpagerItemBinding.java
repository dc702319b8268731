/*
 * Binds one product card from a ProductCombineModel, which supplies the image (loaded through
 * Glide), the name and the price. The size list and the add-to-cart text view are only exposed as
 * fields for other code to configure. Storing the item follows the item-id pattern, where setItem
 * and setVariable write one field and call invalidateAll.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ProductCombineModel;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_combinedetail_viewpager_item.xml
 */
public class ItemCombinedetailViewpagerItemBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView priceTextView;
    /**
     * bindViews never touches this list, so its adapter and data must be set by the caller.
     */
    @NonNull
    public final RecyclerView sizeRecyclerView;
    @NonNull
    public final TextView addToCartButton;
    @Nullable
    protected ProductCombineModel mItem;

    public ItemCombinedetailViewpagerItemBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        priceTextView = (TextView) root.findViewById(R.id.priceTextView);
        sizeRecyclerView = (RecyclerView) root.findViewById(R.id.sizeRecyclerView);
        addToCartButton = (TextView) root.findViewById(R.id.addToCartButton);
    }

    @Nullable
    public ProductCombineModel getItem() {
        return mItem;
    }

    public void setItem(@Nullable ProductCombineModel item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((ProductCombineModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        ProductCombineModel item = mItem;
        if (item == null) {
            // Without an item, none of the three views is updated and each keeps its earlier
            // content.
            return;
        }
        Glide.with(imageView).load(item.getImage()).into(imageView);
        nameTextView.setText(item.getName());
        // The price is shown exactly as getPrice returns it; no formatting or currency is added
        // here.
        priceTextView.setText(item.getPrice());
    }
}
