/*
 * Keeps the favourites fragment's views, each found by id once in the constructor: an options
 * group, filter and sort buttons held as LinearLayouts with their own image and text views, the
 * product list, an empty-state text, a filter-and-sort panel with an apply button, a filter tree,
 * a sort list and a progress bar.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_favorites.xml
 */
public class FragmentFavoritesBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout optionsGroup;
    /**
     * filterButton and sortButton are LinearLayouts, not Buttons; a click listener set on them
     * works on any View, but their child image and text views are separate fields.
     */
    @NonNull
    public final LinearLayout filterButton;
    @NonNull
    public final ImageView filterImageView;
    @NonNull
    public final TextView filterButtonTextView;
    @NonNull
    public final LinearLayout sortButton;
    @NonNull
    public final ImageView sortImageView;
    @NonNull
    public final TextView sortButtonTextView;
    @NonNull
    public final RecyclerView productListRecyclerView;
    @NonNull
    public final TextView emptyLayout;
    /**
     * filterAndSortLayout is a RelativeLayout; changing its class in the layout needs this field
     * type and the cast below changed together.
     */
    @NonNull
    public final RelativeLayout filterAndSortLayout;
    @NonNull
    public final Button applyButton;
    /**
     * Filters use an ExpandableListView while sorting uses a RecyclerView, so they take different
     * adapter types.
     */
    @NonNull
    public final ExpandableListView filtersExpandableListView;
    @NonNull
    public final RecyclerView sortListRecyclerView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentFavoritesBinding(@NonNull View root) {
        super(root);
        optionsGroup = (LinearLayout) root.findViewById(R.id.optionsGroup);
        filterButton = (LinearLayout) root.findViewById(R.id.filterButton);
        filterImageView = (ImageView) root.findViewById(R.id.filterImageView);
        filterButtonTextView = (TextView) root.findViewById(R.id.filterButtonTextView);
        sortButton = (LinearLayout) root.findViewById(R.id.sortButton);
        sortImageView = (ImageView) root.findViewById(R.id.sortImageView);
        sortButtonTextView = (TextView) root.findViewById(R.id.sortButtonTextView);
        productListRecyclerView = (RecyclerView) root.findViewById(R.id.productListRecyclerView);
        emptyLayout = (TextView) root.findViewById(R.id.emptyLayout);
        filterAndSortLayout = (RelativeLayout) root.findViewById(R.id.filterAndSortLayout);
        applyButton = (Button) root.findViewById(R.id.applyButton);
        filtersExpandableListView =
                (ExpandableListView) root.findViewById(R.id.filtersExpandableListView);
        sortListRecyclerView = (RecyclerView) root.findViewById(R.id.sortListRecyclerView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
