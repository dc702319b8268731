/*
 * Routes a view click to one of several screen actions picked by the kind fixed at construction,
 * casting target to the type that kind expects, so a mismatched pair fails with ClassCastException
 * only when clicked. Kinds 1, 4 and 5 close an activity or dismiss a dialog, kind 0 switches the
 * main screen into search mode, kind 2 opens an external page, and kind 3 builds a size chart
 * dialog whose two unit tabs get their own listeners. Kind 6 and any other value hand the click to
 * static fragment handlers.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.productdetail.handlers.SizeChartCmTabListener;
import app.productdetail.handlers.SizeChartInchTabListener;
import listeners.SwitchClickListener;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.activity.noservice.NoServiceActivity;
import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.activity.webview.WebViewActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.app.sefamerve.fragment.register.RegisterFragment;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which screen's click handler runs.
    public final int kind;
    /**
     * Its runtime type must match kind: MainActivity for 0, CombineDetailActivity for 1,
     * NoServiceActivity for 2, ProductDetailActivity for 3, MaterialDialog for 4, WebViewActivity
     * for 5, ProductListFragment for 6 and RegisterFragment for any other value.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String shortLink;
        switch (this.kind) {
            case 0:
                // The field is enabled and the cursor is placed after the existing text first, so
                // typing resumes at the end of the current query.
                MainActivity activity = (MainActivity) this.target;
                ((EditText) activity.findCachedView(R.id.searchEditText)).setEnabled(true);
                ((EditText) activity.findCachedView(R.id.searchEditText)).setSelection(((EditText) activity.findCachedView(R.id.searchEditText)).getText().toString().length());
                // Moves from discover to the autocomplete destination with no arguments or
                // navigation options.
                activity.getNavController2().navigate(R.id.action_discover_to_autoComplete, null, null);
                InputMethodManager inputMethodManager = (InputMethodManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                // A missing input method service only skips the keyboard toggle; the rest of the
                // search setup still runs.
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(2, 1);
                }
                // The field is made focusable in touch mode before requestFocus, because a view
                // that isn't focusable in touch mode can't take focus while the device is in touch
                // mode.
                activity.searchActive = true;
                ((EditText) activity.findCachedView(R.id.searchEditText)).setFocusableInTouchMode(true);
                ((EditText) activity.findCachedView(R.id.searchEditText)).requestFocus();
                return;
            case 1:
                CombineDetailActivity combineActivity = (CombineDetailActivity) this.target;
                combineActivity.finish();
                return;
            case 2:
                NoServiceActivity noServiceActivity = (NoServiceActivity) this.target;
                // Starting the VIEW intent can throw, for example when no app can handle it; the
                // error is logged and the screen is closed instead of staying open.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.shop.example"));
                    noServiceActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    com.blankj.utilcode.util.LogUtils.e(e);
                    noServiceActivity.finish();
                    return;
                }
            case 3:
                ProductDetailActivity detailActivity = (ProductDetailActivity) this.target;
                MaterialDialog dialog = new MaterialDialog(detailActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
                DialogCustomViewExtKt.customView(dialog, R.layout.dialog_custom_bodyandmeasure, null, true, false, false, false);
                View dialogView = DialogCustomViewExtKt.getCustomView(dialog);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.closeButton);
                final Button button = (Button) dialogView.findViewById(R.id.centimeterButton);
                final Button button2 = (Button) dialogView.findViewById(R.id.inchButton);
                button.setText(detailActivity.translations.getCommon_cm_text());
                button2.setText(detailActivity.translations.getCommon_inch_text());
                // Centimetres start as the selected tab and inches as unselected, with matching
                // text colours set just below.
                button.setSelected(true);
                button2.setSelected(false);
                // Replaced by the display's real height, which includes system decorations,
                // whenever a WindowManager is available.
                int screenHeight = -1;
                button.setTextColor(-1);
                button2.setTextColor(Color.parseColor("#51305E"));
                final PhotoView photoView = (PhotoView) dialogView.findViewById(R.id.photoView);
                WindowManager windowManager = (WindowManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point);
                    screenHeight = point.y;
                }
                // The image is kept at least the real screen height minus SizeUtils.dp2px(100)
                // tall.
                photoView.setMinimumHeight(screenHeight - SizeUtils.dp2px(100.0f));
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(dialogView);
                ProductModelResponse productModelResponse = detailActivity.product;
                // shortLink is null while the activity has no product loaded.
                if (productModelResponse != null) {
                    shortLink = productModelResponse.getSize_chart_link();
                } else {
                    shortLink = null;
                }
                com.bumptech.glide.RequestBuilder request = requestManager.load(shortLink);
                // The image is requested for a square target as wide as the screen on each side,
                // e.g. 1080 by 1080 px on a 1080 px wide screen.
                int size = ScreenUtils.getScreenWidth();
                ((com.bumptech.glide.RequestBuilder) request.override(size, size)).into(photoView);
                // Final copies let both tab listeners share the same two buttons, dialog view,
                // activity and photo view.
                final View customView = dialogView;
                final ProductDetailActivity tabActivity = detailActivity;
                final PhotoView photoViewRef = photoView;
                button.setOnClickListener(new SizeChartCmTabListener(button, button2, customView, tabActivity, photoViewRef));
                button2.setOnClickListener(new SizeChartInchTabListener(button, button2, customView, tabActivity, photoViewRef));
                // The close icon is optional in the layout; when present, a SwitchClickListener of
                // kind 3 receives the dialog.
                if (imageView != null) {
                    imageView.setOnClickListener(new SwitchClickListener(dialog, 3));
                }
                dialog.show();
                return;
            case 4:
                MaterialDialog shownDialog = (MaterialDialog) this.target;
                shownDialog.dismiss();
                return;
            case 5:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                webViewActivity.finish();
                return;
            case 6:
                ProductListFragment.onViewClick((ProductListFragment) this.target, view);
                return;
            default:
                // Reached by any kind other than 0 to 6, including negative values.
                RegisterFragment.onTwoFactorCancelClick((RegisterFragment) this.target, view);
                return;
        }
    }
}
