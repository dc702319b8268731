package listeners;

import androidx.lifecycle.Observer;

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.noconnection.NoConnectionActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.activity.splash.SplashActivity;
import com.app.sefamerve.fragment.discover.DiscoverFragment;
import com.app.sefamerve.fragment.login.LoginFragment;

import functions.ValueCallback;

import runtime.Intrinsics;

/**
 * The first constructor argument is the callback and the second selects the route. Kinds 0–4 pass
 * the value to the callback unchanged; kind 5 goes through DiscoverFragment.
 */
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final ValueCallback target;

    public ObserverDispatcher(ValueCallback kind, int t) {
        this.kind = t;
        this.target = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                ValueCallback tmp0 = this.target;
                int i = ChangeLanguageActivity.INITIAL_VALUE;
                Intrinsics.n(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }

            case 1: {
                ValueCallback tmp02 = this.target;
                CombineDetailActivity.Companion companion = CombineDetailActivity.Companion;
                Intrinsics.n(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            }

            case 2: {
                ValueCallback tmp03 = this.target;
                int i = NoConnectionActivity.DEFAULT_FLAG;
                Intrinsics.n(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            }

            case 3: {
                ValueCallback tmp04 = this.target;
                ProductDetailActivity.ProductDetailLauncher launcher = ProductDetailActivity.launcher;
                Intrinsics.n(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            }

            case 4: {
                ValueCallback tmp05 = this.target;
                int i = SplashActivity.DEFAULT_FLAG;
                Intrinsics.n(tmp05, "$tmp0");
                tmp05.invoke(obj);
                return;
            }

            case 5: {
                DiscoverFragment.observeValue(this.target, obj);
                return;
            }
            // Any kind other than 0–5, including negatives, is routed to LoginFragment.
            default: {
                LoginFragment.dispatchObserverValue(this.target, obj);
            }

        }
    }
}
