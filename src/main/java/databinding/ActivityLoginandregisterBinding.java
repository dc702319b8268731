/*
 * Holds the login-and-register screen's toolbar, tab layout and ViewPager2, each found by id once
 * in the constructor, and a view model that starts null.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_loginandregister.xml
 */
public class ActivityLoginandregisterBinding extends LayoutBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 loginAndRegisterViewPager2;
    @Nullable
    protected ViewModel mViewModel;

    public ActivityLoginandregisterBinding(@NonNull View root) {
        super(root);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        loginAndRegisterViewPager2 =
                (ViewPager2) root.findViewById(R.id.loginAndRegisterViewPager2);
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the model and then calls invalidateAll; getViewModel returns the last stored value.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Example: setVariable(BR.viewModel, vm) stores vm and returns true; setVariable with any
     * other id returns false, leaving mViewModel as it was.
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
