/*
 * Keeps the outfit list fragment's views, found by id in the constructor: filter and sort texts,
 * an apply button, the list, an empty-state text and a progress bar.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_combinelist.xml
 */
public class FragmentCombinelistBinding extends LayoutBinding {
    @NonNull
    public final TextView filterButtonTextView;
    @NonNull
    public final TextView sortButtonTextView;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final RecyclerView combineListRecyclerView;
    /**
     * emptyLayout is a TextView, not a layout group, so the view under that id must be a TextView
     * or a subclass.
     */
    @NonNull
    public final TextView emptyLayout;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentCombinelistBinding(@NonNull View root) {
        super(root);
        filterButtonTextView = (TextView) root.findViewById(R.id.filterButtonTextView);
        sortButtonTextView = (TextView) root.findViewById(R.id.sortButtonTextView);
        applyButton = (Button) root.findViewById(R.id.applyButton);
        // Each lookup searches the whole tree under root and takes the first match.
        combineListRecyclerView = (RecyclerView) root.findViewById(R.id.combineListRecyclerView);
        emptyLayout = (TextView) root.findViewById(R.id.emptyLayout);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
