/*
 * Holds the outfit page's list and its back and cart images, found by id in the constructor, plus
 * an optional view model set by setViewModel or by setVariable with BR.viewModel.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_combinedetail.xml
 */
public class ActivityCombinedetailBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView combineDetailRecyclerView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView cartButton;
    @Nullable
    protected ViewModel mViewModel;

    public ActivityCombinedetailBinding(@NonNull View root) {
        super(root);
        combineDetailRecyclerView =
                (RecyclerView) root.findViewById(R.id.combineDetailRecyclerView);
        backButton = (ImageView) root.findViewById(R.id.backButton);
        cartButton = (ImageView) root.findViewById(R.id.cartButton);
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable ViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Only BR.viewModel is accepted: it stores the value, null included, and returns true; any
     * other id returns false and changes nothing. A value that is not a ViewModel throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ViewModel) variable);
            return true;
        }
        return false;
    }
}
