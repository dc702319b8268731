/*
 * Holds the no-service screen's noServiceButton, a TextView rather than a Button, looked up by id
 * in the constructor, and an optional view model.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;

/**
 * Binding of layout/activity_no_service.xml
 */
public class ActivityNoServiceBinding extends LayoutBinding {
    @NonNull
    public final TextView noServiceButton;
    @Nullable
    protected ViewModel mViewModel;

    public ActivityNoServiceBinding(@NonNull View root) {
        super(root);
        noServiceButton = (TextView) root.findViewById(R.id.noServiceButton);
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the model, null allowed, before calling invalidateAll.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Returns true only for BR.viewModel; a non-ViewModel value there throws ClassCastException.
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
