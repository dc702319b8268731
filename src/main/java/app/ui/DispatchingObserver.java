/*
 * Passes each value that reaches this Observer to one stored Function1, and the fixed kind picks
 * how the call is made. Kinds 0, 1 and 2 call invoke themselves. Kinds 3 to 6, and any other
 * number, hand the function and the value to a static method on a fragment class, which makes the
 * call.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.app.sefamerve.fragment.favorites.FavoritesFragment;
import com.app.sefamerve.fragment.login.LoginFragment;
import com.app.sefamerve.fragment.myaccount.MyAccountFragment;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingObserver implements Observer {
    /**
     * Set once in the constructor. Any value outside 0 to 6, negatives included, reaches the
     * RegisterFragment branch.
     */
    public final int kind;
    /**
     * The function each branch either invokes or passes on. It is the same object for the whole
     * life of the observer.
     */
    public final Function1 target;

    public DispatchingObserver(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        // kind selects which screen's observer the value is forwarded to
        switch (kind) {
            // Kinds 0 to 2 invoke the target directly.
            case 0: {
                Function1 target1 = target;
                // This throws if the target is null, so a null function fails here before invoke
                // is reached. The same check repeats in cases 1 and 2.
                Intrinsics.checkNotNullParameter(target1, "$tmp0");
                target1.invoke(o);
                return;
            }
            case 1: {
                Function1 target1 = target;
                Intrinsics.checkNotNullParameter(target1, "$tmp0");
                target1.invoke(o);
                return;
            }
            case 2: {
                Function1 target1 = target;
                Intrinsics.checkNotNullParameter(target1, "$tmp0");
                target1.invoke(o);
                return;
            }
            // From this case on, the observer only passes the target along, so any null check is
            // up to the static method it calls.
            case 3:
                FavoritesFragment.dispatchSortItems(target, o);
                return;
            case 4:
                LoginFragment.dispatchObserverValueFive(target, o);
                return;
            case 5:
                MyAccountFragment.dispatchLogoutObserver(target, o);
                return;
            case 6:
                ProductListFragment.onFiltersChanged(target, o);
                return;
            // This also covers every kind not listed above, so a bad kind is sent to the register
            // screen rather than rejected.
            default:
                RegisterFragment.forwardRegisterObserver(target, o);
                return;
        }
    }
}
