/*
 * Holds the no-connection screen's single image view, found by id in the constructor, and an
 * optional view model.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_no_connection.xml
 */
public class ActivityNoConnectionBinding extends LayoutBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * Null until setViewModel runs.
     */
    @Nullable
    protected ViewModel mViewModel;

    public ActivityNoConnectionBinding(@NonNull View root) {
        super(root);
        imageView = (ImageView) root.findViewById(R.id.imageView);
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
     * Accepts only BR.viewModel, passing the value, which may be null, to setViewModel and
     * returning true; other ids return false.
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
