package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * What the binding classes of this package share: the root view carries its binding, a variable
 * set marks the views stale, and the runtime then calls bindViews to set them from the variables.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    private boolean dirty;

    protected LayoutBinding(@NonNull View root) {
        super((Object) null, root, 0);
        // The mapper has checked the layout tag; from here on the root's tag is its binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        bindViews();
    }

    /** Sets the views from the variables; layouts without variables show nothing more. */
    protected void bindViews() {
    }
}
