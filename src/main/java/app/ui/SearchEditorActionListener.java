/*
 * Handles editor actions from the main screen's search field. Every action is logged to Firebase
 * Analytics as a search event with the current text; then, for the search action with non-empty
 * text, the listener either follows the first autocomplete suggestion or opens the product list
 * filtered by the typed keyword.
 */
package app.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.TestActivity;
import com.app.sefamerve.fragment.productlist.ProductListFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean hasText;
        String requestUrlKey;
        MainActivity mainActivity = this.activity;
        // Runs for every editor action, not only search, so the analytics event is logged even for
        // other actions and for empty text.
        String searchTerm = view.getText().toString();
        com.blankj.utilcode.util.LogUtils.d("timtimtimtim", searchTerm);
        Bundle bundle = new Bundle();
        bundle.putString("event", "search");
        bundle.putString("search_term", searchTerm);
        FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp()).logEvent("search", bundle);
        // One fixed term opens TestActivity whatever the actionId, and processing then continues
        // as for any other term.
        if (kotlin.jvm.internal.Intrinsics.areEqual(searchTerm, "aer521+%+^'^+%%&fpbmnGFBRwepeqfdsf545045sfm")) {
            com.blankj.utilcode.util.ActivityUtils.startActivity(TestActivity.class);
        }
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            // Empty text ends the search action with no navigation.
            if (searchTerm.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
            if (hasText) {
                com.blankj.utilcode.util.LogUtils.d("SEARCH_THIS_PARAM", searchTerm);
                // When there is a first autocomplete suggestion and it matches the typed term,
                // ignoring case, that suggestion's rest link is followed.
                if (mainActivity.autoCompleteItems.size() > 0 && kotlin.text.StringsKt.equals(searchTerm, mainActivity.autoCompleteItems.get(0).getValue(), true)) {
                    app.util.AppUtils.handleLinkResponse(mainActivity.autoCompleteItems.get(0).getRest_link(), mainActivity, view.getId());
                    KeyboardUtils.hideSoftInput(mainActivity);
                } else {
                    // Otherwise the search is cleared and the product list opens with the encoded term
                    // appended as the keyword query parameter.
                    mainActivity.clearSearch();
                    // Uri.encode escapes the term first, e.g. red shoes becomes red%20shoes in the
                    // query.
                    String requestUrl = "https://www.shop.example/rest/1.5/product/products?keyword=" + android.net.Uri.encode(searchTerm);
                    com.blankj.utilcode.util.LogUtils.d("PHOTO_SEARCH_URL", requestUrl);
                    kotlin.Pair[] pairs = new kotlin.Pair[1];
                    requestUrlKey = ProductListFragment.PARAM_REQUEST_URL;
                    pairs[0] = new kotlin.Pair<>(requestUrlKey, requestUrl);
                    Bundle arguments = androidx.core.os.BundleKt.bundleOf(pairs);
                    // The top of the back stack is popped before navigating, so going back from
                    // the product list skips that destination.
                    mainActivity.getNavController2().popBackStack();
                    mainActivity.getNavController2().navigate(R.id.action_discover_to_productList, arguments, null);
                }
            }
        }
        // Returns false in every case, so the TextView still runs its own default handling of the
        // action.
        return false;
    }
}
