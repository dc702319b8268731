/*
 * Resolves the account screen's list, version label and progress bar once, in the constructor,
 * from an inflated root and exposes them as final fields.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_myaccount.xml
 */
public class FragmentMyaccountBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView myAccountRecyclerView;
    @NonNull
    public final TextView versionTextView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * All three fields are set before the constructor returns, and none is looked up again later.
     */
    public FragmentMyaccountBinding(@NonNull View root) {
        super(root);
        myAccountRecyclerView = (RecyclerView) root.findViewById(R.id.myAccountRecyclerView);
        versionTextView = (TextView) root.findViewById(R.id.versionTextView);
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }
}
