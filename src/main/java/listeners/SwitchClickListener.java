/*
 * A second shared click listener, where kind chooses the action and t is the object it acts on.
 * Kind 0 applies a language change, 1 closes a combination detail, 2 adds a product to the cart
 * and 3 dismisses a dialog. Kinds 4 and 5 and any other kind forward the click to the login,
 * product list filter and registration handlers.
 */
package listeners;

import android.view.View;

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Callers pass the target first and the kind second. A target of the wrong type for its kind
     * fails at the cast in onClick.
     */
    public SwitchClickListener(Object kind, int t) {
        this.kind = t;
        this.t = kind;
    }

    public final Object t;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ChangeLanguageActivity this$0 = (ChangeLanguageActivity) t;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The changed flag is set before applyLanguage runs, so that call sees the new
                // state.
                this$0.setLanguageChanged(true);
                this$0.applyLanguage();
                return;
            }
            case 1: {
                CombineDetailActivity this$02 = (CombineDetailActivity) t;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.finish();
                return;
            }
            case 2: {
                ProductDetailActivity this$03 = (ProductDetailActivity) t;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The favorite flag is cleared before addToCart, so the add runs with it set to
                // false.
                this$03.isFavoriteChecked = false;
                this$03.addToCart();
                return;
            }
            case 3: {
                MaterialDialog alertDialogBuilder = (MaterialDialog) t;
                Intrinsics.checkNotNullParameter(alertDialogBuilder, "$dialog");
                alertDialogBuilder.dismiss();
                return;
            }
            case 4: {
                LoginFragment this$04 = (LoginFragment) t;
                LoginFragment.onWhatsappLoginClick(this$04, view);
                return;
            }
            case 5: {
                ProductListFragment this$05 = (ProductListFragment) t;
                ProductListFragment.onFilterButtonClick(this$05, view);
                return;
            }
            default: {
                RegisterFragment this$06 = (RegisterFragment) t;
                RegisterFragment.onWhatsappButtonClick(this$06, view);
                return;
            }
        }
    }
}
