/*
 * Binds one product-detail image page. item and image are two names for one mItem, and either
 * setter or either variable id replaces it and marks the binding stale. bindViews then loads the
 * item's getFull value into the page's ImageView with Glide.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.ImageResponse;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_viewpager_product_detail.xml
 */
public class ItemViewpagerProductDetailBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @Nullable
    protected ImageResponse mItem;

    public ItemViewpagerProductDetailBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
    }

    @Nullable
    public ImageResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable ImageResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public ImageResponse getImage() {
        return mItem;
    }

    public void setImage(@Nullable ImageResponse image) {
        mItem = image;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId || BR.image == variableId) {
            setItem((ImageResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        ImageResponse item = mItem;
        if (item == null) {
            return;
        }
        // A null item leaves the previous page's image in place. Otherwise Glide loads getFull
        // into the view, replacing any earlier request for that view.
        Glide.with(imageView).load(item.getFull()).into(imageView);
    }
}
