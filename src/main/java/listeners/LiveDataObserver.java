/*
 * Adapts a function to a LiveData observer, with kind choosing how each new value reaches it.
 * Kinds 0 and 1 call the function directly. Kinds 2 and 3 pass it, with the value, to static
 * helpers on the favorites and login screens. Any other kind goes to the account screen helper.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.myaccount.MyAccountFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final Function1 target;
    public final int kind;

    /**
     * Despite the parameter names, the first argument is the function and the second is the kind.
     */
    public LiveDataObserver(Function1<?, ?> kind, int t) {
        this.kind = t;
        this.target = kind;
    }

    @Override
    public final void onChanged(Object obj) {

        switch (kind) {
            case 0: {
                Function1 callback = this.target;
                // Throws with the given name if target is null, before the value is delivered.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                FavoritesFragment.dispatchFilters(this.target, obj);
                return;
            }

            case 3:
                LoginFragment.dispatchObserverValueFour(this.target, obj);
                return;

            default:
                MyAccountFragment.dispatchLoginObserver(this.target, obj);
                return;
        }

    }
}
