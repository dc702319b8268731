/*
 * Binds one navigation drawer entry: a DrawerItem's icon path is loaded into the icon view through
 * Glide, and its name is written into the title. setItem and setVariable store the item; bindViews
 * reads it and skips all work while it is null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.bumptech.glide.Glide;
import drawer.DrawerItem;

/**
 * Binding of layout/item_drawer.xml
 */
public class ItemDrawerBinding extends LayoutBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Nullable
    protected DrawerItem mItem;

    public ItemDrawerBinding(@NonNull View root) {
        super(root);
        icon = (ImageView) root.findViewById(R.id.icon);
        title = (TextView) root.findViewById(R.id.title);
    }

    @Nullable
    public DrawerItem getItem() {
        return mItem;
    }

    public void setItem(@Nullable DrawerItem item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((DrawerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        DrawerItem item = mItem;
        if (item == null) {
            return;
        }
        // Glide resolves the path asynchronously, so the icon may appear after the title text is
        // already set.
        Glide.with(icon).load(item.getIconPath()).into(icon);
        title.setText(item.getName());
    }
}
