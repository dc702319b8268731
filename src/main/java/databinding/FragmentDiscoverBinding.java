/*
 * Keeps the discover fragment's RecyclerView and progress bar, found by id once when the binding
 * is built.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_discover.xml
 */
public class FragmentDiscoverBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView discoverRecyclerView;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentDiscoverBinding(@NonNull View root) {
        super(root);
        // A view with either id but of another class makes the cast throw ClassCastException.
        discoverRecyclerView = (RecyclerView) root.findViewById(R.id.discoverRecyclerView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
