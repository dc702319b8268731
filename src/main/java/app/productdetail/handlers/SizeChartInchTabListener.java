/*
 * Switches the size chart view to its second tab. The second button becomes selected with white
 * text, and the first is deselected and given the #51305E text colour. The product's
 * size_chart_link_inch image is then loaded into the photo view as a square as wide as the screen.
 */
package app.productdetail.handlers;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.github.chrisbanes.photoview.PhotoView;

import com.blankj.utilcode.util.ScreenUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SizeChartInchTabListener implements View.OnClickListener {

    public final Button firstTab;
    public final Button secondTab;
    public final View customView;
    public final ProductDetailActivity activity;
    public final PhotoView photoView;

    public SizeChartInchTabListener(Button firstTab, Button secondTab, View customView, ProductDetailActivity activity, PhotoView photoView) {
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.customView = customView;
        this.activity = activity;
        this.photoView = photoView;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(customView, "$customView");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The selected states and colours are set in the opposite way from the cm tab listener, so
        // the two tabs always show one active button.
        firstTab.setSelected(false);
        secondTab.setSelected(true);
        firstTab.setTextColor((Color.parseColor("#51305E")));
        secondTab.setTextColor(0xFFFFFFFF);
        // With no product loaded, null is passed as the image to load.
        ProductModelResponse product = activity.product;
        // The image is requested as a square of screen width on each side, so a screen 1080 pixels
        // wide asks for 1080 by 1080.
        int size = ScreenUtils.getScreenWidth();
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(customView).load(product != null ? product.getSize_chart_link_inch() : null).override(size, size)).into(photoView);
    }
}
