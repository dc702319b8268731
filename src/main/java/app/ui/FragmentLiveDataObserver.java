package app.ui;

import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import jh.l_2;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class FragmentLiveDataObserver implements androidx.lifecycle.y_2 {
    /**
     * Kinds 0 and 1 pass the value straight to function. Kinds 2 and 3 go through the fragment's
     * handler. Any other kind is treated as RegisterFragment.
     */
    public final int kind;
    public final l_2 function;

    public FragmentLiveDataObserver(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        switch (this.kind) {
            case 0:
                // MainActivity
                this.function.o(value);
                return;
            case 1:
                // SplashActivity
                this.function.o(value);
                return;
            case 2:
                FavoritesFragment.onFavoritesChanged(this.function, value);
                return;
            case 3:
                ProductListFragment.onProductsChanged(this.function, value);
                return;
            default:
                RegisterFragment.onTwoFactorRequired(this.function, value);
                return;
        }
    }
}
