/*
 * Binds a row for a SimilarProduct: the product's image is loaded into the image view through
 * Glide, and its name is shown in the text view. The names item and product are aliases for one
 * field, so setItem, setProduct and setVariable with either id all store the same value.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.SimilarProduct;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_coloroptions.xml
 */
public class ItemColoroptionsBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Held as a plain View; bindViews leaves it unchanged.
     */
    @NonNull
    public final View colorView;
    @NonNull
    public final TextView nameTextView;
    @Nullable
    protected SimilarProduct mItem;

    public ItemColoroptionsBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        colorView = root.findViewById(R.id.colorView);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
    }

    @Nullable
    public SimilarProduct getItem() {
        return mItem;
    }

    public void setItem(@Nullable SimilarProduct item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public SimilarProduct getProduct() {
        return mItem;
    }

    public void setProduct(@Nullable SimilarProduct product) {
        mItem = product;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId || BR.product == variableId) {
            setItem((SimilarProduct) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        SimilarProduct item = mItem;
        if (item == null) {
            return;
        }
        // Glide loads asynchronously and ties the request to imageView, so a later load into the
        // same view replaces this one.
        Glide.with(imageView).load(item.getImage()).into(imageView);
        nameTextView.setText(item.getName());
    }
}
