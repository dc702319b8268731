/*
 * Handles a click on a product detail button: mode 0 closes the activity, and any other mode
 * scrolls it to the body size section.
 */
package app.productdetail.handlers;

import android.view.View;

import com.app.sefamerve.activity.productdetail.ProductDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailButtonListener implements View.OnClickListener {

    public final ProductDetailActivity activity;
    public final int mode;

    public ProductDetailButtonListener(ProductDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every mode other than 0 falls to the scroll branch, so only 0 finishes the activity.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.scrollToBodySize();
                return;
            }
        }
    }
}
