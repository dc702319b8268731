/*
 * Handles navigation-style clicks chosen by kind. Kind 0 toggles the main screen's start drawer or
 * acts as back, kind 1 launches a basket add or remove request for the product on the detail
 * screen, kind 2 delegates to FavoritesFragment, and every other kind to RegisterFragment's
 * two-factor confirm handler.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import detail.AddBasketItemTask;
import app.productdetail.handlers.ProductDetailViewModel;
import detail.RemoveBasketItemTask;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which screen's click handler runs.
    public final int kind;
    /**
     * MainActivity for kind 0, ProductDetailActivity for 1, FavoritesFragment for 2 and
     * RegisterFragment for any other value.
     */
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.target;
                // With toolbar navigation enabled the icon opens the start drawer when closed and
                // closes it when open; otherwise the click behaves like back.
                if (activity.toolbarNavigationEnabled) {
                    if (!((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
                        ((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).openDrawer(GravityCompat.START);
                        return;
                    } else {
                        ((DrawerLayout) activity.findCachedView(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
                        return;
                    }
                }
                activity.onBackPressed();
                return;
            case 1:
                ProductDetailActivity detailActivity = (ProductDetailActivity) this.target;
                ProductModelResponse productModelResponse = detailActivity.product;
                // Nothing happens while the activity has no product loaded.
                if (productModelResponse != null) {
                    // The flag's current value picks the request: true launches the remove task
                    // and false the add task, each with the product's id and its own LiveData; the
                    // flag itself isn't changed here.
                    if (detailActivity.isBasketChecked) {
                        ProductDetailViewModel viewModel = detailActivity.getViewModel();
                        int product_id = productModelResponse.getProduct_id();
                        app.util.AppUtils.launchRequest(viewModel.getFavoriteToggleLiveData(), new RemoveBasketItemTask(viewModel, product_id, null));
                        return;
                    } else {
                        ProductDetailViewModel viewModel2 = detailActivity.getViewModel();
                        int product_id2 = productModelResponse.getProduct_id();
                        app.util.AppUtils.launchRequest(viewModel2.getFavoriteLiveData(), new AddBasketItemTask(viewModel2, product_id2, null));
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                FavoritesFragment.onViewClick((FavoritesFragment) this.target, view);
                return;
            default:
                RegisterFragment.onTwoFactorConfirmClick((RegisterFragment) this.target, view);
                return;
        }
    }
}
