package listeners;

import androidx.lifecycle.Observer;

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.noconnection.NoConnectionActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.activity.splash.SplashActivity;
import com.app.sefamerve.fragment.discover.DiscoverFragment;
import com.app.sefamerve.fragment.login.LoginFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * The first constructor argument is the callback and the second selects the route. Kinds 0–4 pass
 * the value to the callback unchanged; kind 5 goes through DiscoverFragment.
 */
public final class ObserverDispatcher implements Observer {
    public final int kind;
    public final Function1 target;

    public ObserverDispatcher(Function1<?, ?> kind, int t) {
        this.kind = t;
        this.target = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                Function1 tmp0 = this.target;
                int i = ChangeLanguageActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            }

            case 1: {
                Function1 tmp02 = this.target;
                CombineDetailActivity.Companion companion = CombineDetailActivity.Companion;
                Intrinsics.checkNotNullParameter(tmp02, "$tmp0");
                tmp02.invoke(obj);
                return;
            }

            case 2: {
                Function1 tmp03 = this.target;
                int i = NoConnectionActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp03, "$tmp0");
                tmp03.invoke(obj);
                return;
            }

            case 3: {
                Function1 tmp04 = this.target;
                ProductDetailActivity.ProductDetailLauncher launcher = ProductDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(tmp04, "$tmp0");
                tmp04.invoke(obj);
                return;
            }

            case 4: {
                Function1 tmp05 = this.target;
                int i = SplashActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tmp05, "$tmp0");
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
