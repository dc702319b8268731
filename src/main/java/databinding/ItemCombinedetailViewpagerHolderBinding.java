/*
 * Binds one combine entry. A CombineModelResponse's image goes through Glide into the image view
 * and its name into the text view. Its product list is handed, together with the ViewPager2, to
 * CombineProductsBinder. setItem and setVariable only store the item; bindViews reads it and does
 * nothing while it is null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.CombineModelResponse;
import com.bumptech.glide.Glide;

/**
 * Binding of layout/item_combinedetail_viewpager_holder.xml
 */
public class ItemCombinedetailViewpagerHolderBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ViewPager2 viewPager;
    @Nullable
    protected CombineModelResponse mItem;

    public ItemCombinedetailViewpagerHolderBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
        nameTextView = (TextView) root.findViewById(R.id.nameTextView);
        viewPager = (ViewPager2) root.findViewById(R.id.viewPager);
    }

    @Nullable
    public CombineModelResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable CombineModelResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // An argument of the wrong type throws ClassCastException; null clears the item.
            setItem((CombineModelResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        CombineModelResponse item = mItem;
        if (item == null) {
            return;
        }
        Glide.with(imageView).load(item.getImage()).into(imageView);
        nameTextView.setText(item.getName());
        // Runs last, after image and name are set, and passes item.getProducts() exactly as
        // returned, with no null or empty check here.
        combinedetail.CombineProductsBinder.bindProducts(viewPager, item.getProducts());
    }
}
