/*
 * Adapts one Function1 to two callback styles. RxJava's accept invokes it directly after a null
 * check. The Play services onSuccess passes it, with the result, to
 * LoginFragment.dispatchLoginRecaptchaResult.
 */
package app.ui;

import com.app.sefamerve.fragment.login.LoginFragment;

import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements Consumer<Object>, OnSuccessListener<Object> {
    public final Function1 target;

    public LoginCallback(Function1 target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        Function1 target = this.target;
        Intrinsics.checkNotNullParameter(target, "$tmp0");
        target.invoke(o);
    }

    @Override
    public final void onSuccess(Object o) {
        LoginFragment.dispatchLoginRecaptchaResult(target, o);
    }
}
