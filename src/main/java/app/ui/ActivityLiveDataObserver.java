/*
 * Adapts a Kotlin function to a LiveData Observer. Kinds 0, 1 and 2 pass each new value straight
 * to the function, and every other kind passes both the function and the value to
 * RegisterFragment.onLoginResponse, which decides how the function is used.
 */
package app.ui;

import com.app.sefamerve.fragment.register.RegisterFragment;

import kotlin.jvm.functions.Function1;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class ActivityLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1 function;

    public ActivityLiveDataObserver(Function1<?, ?> function, int kind) {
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
                // ProductDetailActivity
                this.function.invoke(value);
                return;
            case 2:
                // SplashActivity
                this.function.invoke(value);
                return;
            default:
                // Reached by any kind other than 0 to 2, including negative values.
                RegisterFragment.onLoginResponse(this.function, value);
                return;
        }
    }
}
