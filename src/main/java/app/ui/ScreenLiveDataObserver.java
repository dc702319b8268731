/*
 * Adapts a Kotlin function to a LiveData Observer. Kinds 0 to 3 pass each new value straight to
 * the function, and every other kind hands the function and the value to
 * RegisterFragment.onTwoFactorVerified, which decides how the function is used.
 */
package app.ui;

import com.app.sefamerve.fragment.register.RegisterFragment;

import kotlin.jvm.functions.Function1;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class ScreenLiveDataObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final Function1 function;

    public ScreenLiveDataObserver(Function1<?, ?> function, int kind) {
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
                // CombineDetailActivity
                this.function.invoke(value);
                return;
            case 2:
                // ProductDetailActivity
                this.function.invoke(value);
                return;
            case 3:
                // SplashActivity
                this.function.invoke(value);
                return;
            default:
                // Reached by any kind other than 0 to 3, including negative values.
                RegisterFragment.onTwoFactorVerified(this.function, value);
                return;
        }
    }
}
