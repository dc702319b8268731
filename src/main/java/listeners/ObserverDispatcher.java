/*
 * Turns a function into a LiveData observer. Kinds 0 to 4 invoke the function with each new value.
 * Kind 5 hands the function and the value to a discover screen helper, and any other kind hands
 * them to a login screen helper.
 */
package listeners;

import androidx.lifecycle.Observer;

import com.app.sefamerve.fragment.discover.DiscoverFragment;
import com.app.sefamerve.fragment.login.LoginFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Function1 target;

    /**
     * The argument named kind is stored as target and t is stored as kind, so callers pass the
     * function first and the kind second.
     */
    public ObserverDispatcher(Function1<?, ?> kind, int t) {
        this.kind = t;
        this.target = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                Function1 callback = this.target;
                // If target is null, this check throws with the given name before the value is
                // delivered.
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
                Function1 callback = this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 3: {
                Function1 callback = this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 4: {
                Function1 callback = this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }

            case 5: {
                DiscoverFragment.observeValue(this.target, obj);
                return;
            }
            // This case has no return, so the method simply ends after the helper call.
            default: {
                LoginFragment.dispatchObserverValue(this.target, obj);
            }

        }
    }
}
