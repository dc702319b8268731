package app.ui;

import com.app.sefamerve.fragment.register.RegisterFragment;

import jh.l_2;

// Forwards observed LiveData values; the kind selects the owning screen.
public final class ActivityLiveDataObserver implements androidx.lifecycle.y_2 {
    /**
     * Kinds 0 to 2 pass the value straight to function. Any other kind goes to
     * RegisterFragment.onLoginResponse.
     */
    public final int kind;
    public final l_2 function;

    public ActivityLiveDataObserver(l_2 function, int kind) {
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
                // ProductDetailActivity
                this.function.o(value);
                return;
            case 2:
                // SplashActivity
                this.function.o(value);
                return;
            default:
                RegisterFragment.onLoginResponse(this.function, value);
                return;
        }
    }
}
