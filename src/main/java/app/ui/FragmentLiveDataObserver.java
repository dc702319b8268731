/*
 * Adapts a Kotlin function to a LiveData Observer. Kinds 0 and 1 pass each new value straight to
 * the function; kinds 2 and 3 and every other value hand the function and the value to a static
 * fragment handler, which decides when and how the function is invoked.
 */
package app.ui;

import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import kotlin.jvm.functions.Function1;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class FragmentLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1 function;

    public FragmentLiveDataObserver(Function1<?, ?> function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                // MainActivity
                this.function.invoke(value);
                return;
            case 1:
                // SplashActivity
                this.function.invoke(value);
                return;
            case 2:
                FavoritesFragment.onFavoritesChanged(this.function, value);
                return;
            case 3:
                ProductListFragment.onProductsChanged(this.function, value);
                return;
            default:
                // Reached by any kind other than 0 to 3, including negative values.
                RegisterFragment.onTwoFactorRequired(this.function, value);
                return;
        }
    }
}
