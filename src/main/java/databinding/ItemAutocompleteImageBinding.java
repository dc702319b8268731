/*
 * Holds the image view of an image-style autocomplete row and an untyped value under the item id.
 * Nothing in this class reads the stored value to draw the image.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/item_autocomplete_image.xml
 */
public class ItemAutocompleteImageBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    @Nullable
    protected Object mItem;

    public ItemAutocompleteImageBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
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
        // The cast is to Object, so any value, including null, is accepted for the item id; other
        // ids return false.
        if (BR.item == variableId) {
            setItem((Object) variable);
            return true;
        }
        return false;
    }
}
