/*
 * Keeps the campaigns fragment's RecyclerView and progress bar, both found by id in the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_campaigns.xml
 */
public class FragmentCampaignsBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView campaignsRecyclerView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentCampaignsBinding(@NonNull View root) {
        super(root);
        // The two lookups are independent, so their order does not matter; each cast must match
        // the layout's view class.
        campaignsRecyclerView = (RecyclerView) root.findViewById(R.id.campaignsRecyclerView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
