package app.ui;

import com.app.sefamerve.fragment.register.RegisterFragment;

import jh.l_2;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class ScreenLiveDataObserver implements androidx.lifecycle.y_2 {
    /**
     * Kinds 0 to 3 pass the value straight to function. Any other kind, including unlisted ones,
     * goes to RegisterFragment.onTwoFactorVerified.
     */
    public final int kind;
    public final l_2 function;

    public ScreenLiveDataObserver(l_2 function, int kind) {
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
                // CombineDetailActivity
                this.function.o(value);
                return;
            case 2:
                // ProductDetailActivity
                this.function.o(value);
                return;
            case 3:
                // SplashActivity
                this.function.o(value);
                return;
            default:
                RegisterFragment.onTwoFactorVerified(this.function, value);
                return;
        }
    }
}
