/*
 * One click listener shared by several screens: kind picks the action and t holds the screen or
 * dialog the action runs on. Case 0 selects a language by the clicked view id, case 1 reloads a
 * combination detail, and case 2 scrolls a product detail page. Cases 3 and 4 and any other kind
 * forward the click and the view to static handlers on the login screen, the registration screen
 * or a device auth dialog.
 */
package listeners;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.DeviceAuthDialogCancel;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object t;
    public final int kind;

    /**
     * The parameter names are swapped relative to the fields: the first argument is the target
     * object and the second is the kind. The target must have the type its kind expects, or the
     * cast in onClick throws ClassCastException.
     */
    public ActivityClickListener(Object kind, int t) {
        this.kind = t;
        this.t = kind;
    }

    @Override
    public final void onClick(View view) {
            switch (kind) {
                case 0: {
                    ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) this.t;
                    Intrinsics.checkNotNullParameter(changeLanguageActivity, "this$0");
                    changeLanguageActivity.selectLanguageButton(view.getId());
                    return;
                }
                case 1: {
                    CombineDetailActivity combineDetailActivity = (CombineDetailActivity) t;
                    Intrinsics.checkNotNullParameter(combineDetailActivity, "this$0");
                    combineDetailActivity.getViewModel().refresh();
                    // isNeedRefresh is cleared only after the reload has been requested.
                    combineDetailActivity.isNeedRefresh = false;
                    return;
                }
                case 2: {
                    ProductDetailActivity tempView4 = (ProductDetailActivity) t;
                    Intrinsics.checkNotNullParameter(tempView4, "this$0");
                    // The scroll offset is the absolute gap between the scroll view's height and
                    // the bottom edge of the color options list. For example, a height of 1200 and
                    // a bottom of 1500 give 300.
                    int SCROLL_SIZE = Math.abs(((ScrollView) tempView4.findCachedView(R.id.scrollView)).getHeight() - ((RecyclerView) tempView4.findCachedView(R.id.colorOptionsRecyclerView)).getBottom());
                    com.blankj.utilcode.util.LogUtils.d("SCROLL_SIZE", SCROLL_SIZE);
                    ScrollView scrollView = (ScrollView) tempView4.findCachedView(R.id.scrollView);
                    // No scroll happens if this lookup of the scroll view returns null.
                    if (scrollView != null) {
                        scrollView.smoothScrollTo(0, SCROLL_SIZE);
                        return;
                    }
                    return;
                }
                case 3: {
                    LoginFragment loginFragment = (LoginFragment) this.t;
                    LoginFragment.onFacebookLoginClick(loginFragment, view);
                    return;
                }
                case 4: {
                    RegisterFragment registerFragment = (RegisterFragment) this.t;
                    RegisterFragment.onFacebookButtonClick(registerFragment, view);
                    return;
                }
                default: {
                    DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.t;
                    DeviceAuthDialogCancel.onClick(deviceAuthDialog, view);
                    return;
                }
            }
        }
}
