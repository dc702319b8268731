/*
 * Keeps the drawer fragment's RecyclerView and version text view, both found by id in the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_drawer.xml
 */
public class FragmentDrawerBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView drawerRecyclerView;
    @NonNull
    public final TextView versionTextView;

    public FragmentDrawerBinding(@NonNull View root) {
        super(root);
        drawerRecyclerView = (RecyclerView) root.findViewById(R.id.drawerRecyclerView);
        // versionTextView is only found here; nothing in this class sets its text.
        versionTextView = (TextView) root.findViewById(R.id.versionTextView);
    }
}
