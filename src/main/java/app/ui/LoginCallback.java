package app.ui;

import com.app.sefamerve.App;
import com.app.sefamerve.fragment.login.LoginFragment;

import tasks.Listener;
import observers.ValueObserver;
import functions.Function1;
import runtime.Intrinsics;

public final class LoginCallback implements ValueObserver, Listener {
    public final Function1 target;

    public LoginCallback(Function1 target) {
        this.target = target;
    }

    /**
     * The value goes to target unchanged, with no filtering.
     */
    @Override
    public final void onChanged(Object o) {
        Function1 target = this.target;
        App.Companion rootKey = App.rootKey;
        Intrinsics.checkNotNullParameter(target, "$tmp0");
        target.invoke(o);
    }

    /**
     * Login results are routed through LoginFragment's helper instead of being invoked on target
     * directly.
     */
    @Override
    public final void onLoginResult(Object o) {
        LoginFragment.dispatchLoginRecaptchaResult(target, o);
    }
}
