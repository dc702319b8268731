/*
 * Holds a title text view and a slider RecyclerView for a discover banner strip, plus an untyped
 * value under the item id. The class never copies that value into either view, so the title and
 * the list's adapter are left to the caller.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/item_discover_banner_slider.xml
 */
public class ItemDiscoverBannerSliderBinding extends LayoutBinding {
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final RecyclerView sliderRecyclerView;
    @Nullable
    protected Object mItem;

    public ItemDiscoverBannerSliderBinding(@NonNull View root) {
        super(root);
        titleTextView = (TextView) root.findViewById(R.id.titleTextView);
        sliderRecyclerView = (RecyclerView) root.findViewById(R.id.sliderRecyclerView);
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
        // Only the item id is handled; any value, including null, is stored.
        if (BR.item == variableId) {
            setItem((Object) variable);
            return true;
        }
        return false;
    }
}
