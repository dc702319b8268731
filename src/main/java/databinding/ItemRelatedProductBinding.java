/*
 * Binds one related-product row, with the same four views and steps as the product row. item and
 * product are two names for one mItem: both setters and both variable ids replace it and mark the
 * binding stale. bindViews then fills the image, name and both prices.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.RelatedProductResponse;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_related_product.xml
 */
public class ItemRelatedProductBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final TextView priceMarketTextView;
    @NonNull
    public final TextView priceTextView;
    @Nullable
    protected RelatedProductResponse mItem;

    public ItemRelatedProductBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        priceMarketTextView = (TextView) root.findViewById(R.id.priceMarketTextView);
        priceTextView = (TextView) root.findViewById(R.id.priceTextView);
    }

    @Nullable
    public RelatedProductResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable RelatedProductResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public RelatedProductResponse getProduct() {
        return mItem;
    }

    public void setProduct(@Nullable RelatedProductResponse product) {
        mItem = product;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.item and BR.product both end in setItem. A value that is not a RelatedProductResponse
        // throws ClassCastException, while null passes the cast.
        if (BR.item == variableId || BR.product == variableId) {
            setItem((RelatedProductResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        RelatedProductResponse item = mItem;
        // A null item leaves the views as they were, so a reused row keeps the previous product's
        // content.
        if (item == null) {
            return;
        }
        // Glide.with(imageView) ties the request to the view's lifecycle. into(imageView) replaces
        // any earlier load into the same view, so a recycled row does not keep loading the
        // previous picture.
        Glide.with(imageView).load(item.getImage()).into(imageView);
        nameTextView.setText(item.getName());
        priceMarketTextView.setText(item.getPrice_market());
        priceTextView.setText(item.getPrice());
    }
}
