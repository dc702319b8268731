/*
 * Keeps the categories fragment's ExpandableListView and progress bar, found by id once when the
 * binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_categories.xml
 */
public class FragmentCategoriesBinding extends LayoutBinding {
    @NonNull
    public final ExpandableListView categoriesExpandableListView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentCategoriesBinding(@NonNull View root) {
        super(root);
        // The view must be an ExpandableListView, which takes an ExpandableListAdapter rather than
        // a RecyclerView adapter.
        categoriesExpandableListView =
                (ExpandableListView) root.findViewById(R.id.categoriesExpandableListView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
