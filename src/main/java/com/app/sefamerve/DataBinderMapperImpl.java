/*
 * Turns an inflated root view and its layout resource id into the generated ViewDataBinding for
 * one of 42 layouts, and maps a root view tag back to its layout id. Both directions read one
 * static table, filled once at class load, that turns each R.layout id into an index from 1 to 42.
 * getDataBinder() picks a case by that index and builds the binding only when the view's tag is
 * exactly "layout/<name>_0". getLayoutId() finds the R.layout field named in a tag by reflection
 * and keeps it only if the table holds it. collectDependencies() returns two library mappers.
 */
package com.app.sefamerve;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ItemCombinedetailViewpagerItemBinding;
import databinding.ItemViewpagerProductDetailBinding;
import databinding.FragmentDiscoverBinding;
import databinding.ActivityChangelanguageBinding;
import databinding.ItemCommentBinding;
import databinding.FragmentDrawerBinding;
import databinding.ActivityCombinedetailBinding;
import databinding.ItemDiscoverBannerBinding;
import databinding.FragmentFavoritesBinding;
import databinding.ActivityLoginandregisterBinding;
import databinding.ItemDiscoverBannerSliderBinding;
import databinding.FragmentLoginBinding;
import databinding.ActivityNoConnectionBinding;
import databinding.ItemDiscoverBannerSliderItemBinding;
import databinding.FragmentMyaccountBinding;
import databinding.ActivityNoServiceBinding;
import databinding.FragmentProductlistBinding;
import databinding.ItemDiscoverInsiderProductBinding;
import databinding.ActivityProductdetailBinding;
import databinding.FragmentRegisterBinding;
import databinding.ItemDrawerBinding;
import databinding.ActivitySplashBinding;
import databinding.ItemAutocompleteBinding;
import databinding.ItemModelMeasurementsBinding;
import databinding.ItemAutocompleteImageBinding;
import databinding.ActivityTestBinding;
import databinding.ItemMyaccountBinding;
import databinding.ItemBodysizeBinding;
import databinding.ItemProductBinding;
import databinding.ActivityWebviewBinding;
import databinding.ItemColoroptionsBinding;
import databinding.ItemProductDetailBinding;
import databinding.FragmentAutocompleteBinding;
import databinding.ItemCombineListBinding;
import databinding.ItemProductTitleBinding;
import databinding.FragmentCampaignsBinding;
import databinding.ItemCombinedetailBottomButtonsBinding;
import databinding.ItemRelatedProductBinding;
import databinding.FragmentCategoriesBinding;
import databinding.ItemCombinedetailViewpagerHolderBinding;
import databinding.ItemSortBinding;
import databinding.FragmentCombinelistBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every instance reads the same static table, so separate instances give
 * the same answers for the same ids and tags.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout id to a small index from 1 to 42, and that index picks the case in
     * getDataBinder(). Each value stored here must have a matching case. If a value has no case,
     * getDataBinder() skips the switch and returns null instead of building a binding.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    static {
        // The initial capacity of 42 equals the number of put() calls below, so the array is sized
        // for every entry up front.
        SparseIntArray sparseIntArray = new SparseIntArray(42);
        // The final field is assigned before any put, and the first put goes through the local
        // variable; both names refer to the same array, so every entry lands in the field's table.
        INTERNAL_LAYOUT_ID_LOOKUP = sparseIntArray;
        // Indices follow the alphabetical order of the layout names: activity layouts take 1 to 9,
        // fragment layouts 10 to 20 and item layouts 21 to 42. Any new index must be above zero,
        // because get() reports a missing key as 0, and 0 is read as not belonging to this module.
        sparseIntArray.put(R.layout.activity_changelanguage, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_combinedetail, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginandregister, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_connection, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_service, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_productdetail, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 9);
        // Indices are only keys for the switch in getDataBinder(), so a new layout can take 43 at
        // the end instead of shifting these; any shift here has to be repeated in every affected
        // case label.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_autocomplete, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaigns, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combinelist, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drawer, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myaccount, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_productlist, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, 20);
        // Item layouts start at 21. Some names share a prefix, such as item_autocomplete and
        // item_autocomplete_image, but they are separate resource ids with separate entries, and
        // the tag check in getDataBinder() tells their views apart.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_autocomplete_image, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bodysize, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coloroptions, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combine_list, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_bottom_buttons, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_viewpager_holder, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combinedetail_viewpager_item, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner_slider, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_banner_slider_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_insider_product, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_model_measurements, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myaccount, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_title, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_product, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, 41);
        // Highest index. It equals the table capacity and the last case in getDataBinder().
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_product_detail, 42);
    }

    /**
     * Returns a new list on every call, holding one new mapper for each library dependency: the
     * data binding base adapters and lastadapter. Layouts from those libraries, which this table
     * does not list, are covered by their own mappers.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two adds that follow.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.github.nitrico.lastadapter.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Single-root lookup with three outcomes: null when the layout id is not in the table, a new
     * binding when it is and the tag matches, or an exception when it is but the tag is missing or
     * wrong.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get() returns 0 for a key it lacks, so an id from another module gives 0
        // here. For example, R.layout.item_sort gives 41, while an id never put in the table gives
        // 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive indices go on. A lookup result of 0 falls straight through to the null
        // return at the end, without touching the view.
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to belong here, so a view from a foreign
            // layout is never rejected for lacking a tag.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag cannot be matched to any case, so this
                // fails before the switch instead of falling through to the null return used for
                // foreign layouts.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with the one string for its layout,
            // construct that binding from the view on a match, otherwise throw. No case falls
            // through to the next, because every path inside one returns or throws.
            switch (localizedLayoutId) {
                // Worked case: R.layout.activity_changelanguage maps to 1, and a root tagged
                // "layout/activity_changelanguage_0" gets a new ActivityChangelanguageBinding.
                case 1: {
                    if ("layout/activity_changelanguage_0".equals(tag)) {
                        return new ActivityChangelanguageBinding(view);
                    }
                    // A non-null tag that differs, for instance one naming another layout, reaches
                    // this throw. String concatenation turns the received tag into text through
                    // its toString().
                    throw new IllegalArgumentException("The tag for activity_changelanguage is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_combinedetail_0".equals(tag)) {
                        return new ActivityCombinedetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_combinedetail is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_loginandregister_0".equals(tag)) {
                        return new ActivityLoginandregisterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loginandregister is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_no_connection_0".equals(tag)) {
                        return new ActivityNoConnectionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_connection is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_no_service_0".equals(tag)) {
                        return new ActivityNoServiceBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_service is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_productdetail_0".equals(tag)) {
                        return new ActivityProductdetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_productdetail is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ActivityTestBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_autocomplete_0".equals(tag)) {
                        return new FragmentAutocompleteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_autocomplete is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/fragment_campaigns_0".equals(tag)) {
                        return new FragmentCampaignsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_campaigns is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_categories_0".equals(tag)) {
                        return new FragmentCategoriesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/fragment_combinelist_0".equals(tag)) {
                        return new FragmentCombinelistBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_combinelist is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/fragment_discover_0".equals(tag)) {
                        return new FragmentDiscoverBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_drawer_0".equals(tag)) {
                        return new FragmentDrawerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_drawer is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/fragment_favorites_0".equals(tag)) {
                        return new FragmentFavoritesBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new FragmentLoginBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/fragment_myaccount_0".equals(tag)) {
                        return new FragmentMyaccountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_myaccount is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_productlist_0".equals(tag)) {
                        return new FragmentProductlistBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_productlist is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new FragmentRegisterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                // equals() compares the whole tag, so a view tagged
                // "layout/item_autocomplete_image_0" but passed with this case's layout id is
                // rejected here; only case 22 accepts that tag.
                case 21: {
                    if ("layout/item_autocomplete_0".equals(tag)) {
                        return new ItemAutocompleteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_autocomplete is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/item_autocomplete_image_0".equals(tag)) {
                        return new ItemAutocompleteImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_autocomplete_image is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/item_bodysize_0".equals(tag)) {
                        return new ItemBodysizeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_bodysize is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/item_coloroptions_0".equals(tag)) {
                        return new ItemColoroptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_coloroptions is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/item_combine_list_0".equals(tag)) {
                        return new ItemCombineListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combine_list is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/item_combinedetail_bottom_buttons_0".equals(tag)) {
                        return new ItemCombinedetailBottomButtonsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_bottom_buttons is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/item_combinedetail_viewpager_holder_0".equals(tag)) {
                        return new ItemCombinedetailViewpagerHolderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_viewpager_holder is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/item_combinedetail_viewpager_item_0".equals(tag)) {
                        return new ItemCombinedetailViewpagerItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_combinedetail_viewpager_item is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/item_comment_0".equals(tag)) {
                        return new ItemCommentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/item_discover_banner_0".equals(tag)) {
                        return new ItemDiscoverBannerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/item_discover_banner_slider_0".equals(tag)) {
                        return new ItemDiscoverBannerSliderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner_slider is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/item_discover_banner_slider_item_0".equals(tag)) {
                        return new ItemDiscoverBannerSliderItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_banner_slider_item is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/item_discover_insider_product_0".equals(tag)) {
                        return new ItemDiscoverInsiderProductBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_discover_insider_product is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/item_drawer_0".equals(tag)) {
                        return new ItemDrawerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_drawer is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/item_model_measurements_0".equals(tag)) {
                        return new ItemModelMeasurementsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_model_measurements is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/item_myaccount_0".equals(tag)) {
                        return new ItemMyaccountBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_myaccount is invalid. Received: " + tag);
                }
                // The same exact match applies here: a "layout/item_product_detail_0" tag fails
                // under this index and is accepted only under index 38.
                case 37: {
                    if ("layout/item_product_0".equals(tag)) {
                        return new ItemProductBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/item_product_detail_0".equals(tag)) {
                        return new ItemProductDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_detail is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/item_product_title_0".equals(tag)) {
                        return new ItemProductTitleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_product_title is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/item_related_product_0".equals(tag)) {
                        return new ItemRelatedProductBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_related_product is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/item_sort_0".equals(tag)) {
                        return new ItemSortBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/item_viewpager_product_detail_0".equals(tag)) {
                        return new ItemViewpagerProductDetailBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_viewpager_product_detail is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0: each index the table stores has a case, and each
        // case returns or throws, so a layout id held in the table never ends here.
        return null;
    }

    /**
     * Multi-root lookup for a layout whose content is several root views. It applies the same
     * missing-tag rule as getDataBinder() to the first view only.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test comes first so views[0] is read only from a non-empty array, and the
        // table lookup runs before the tag read so views of foreign layouts are not inspected. An
        // empty array or a foreign id goes straight to null.
        if (views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Every path that does not throw returns null, for known and unknown layouts alike, so
        // this mapper builds no multi-root binding.
        return null;
    }

    /**
     * The layout id for a root tag "layout/<name>_0" of one of this module's layouts, else 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects a null tag, and any tag not shaped "layout/..._0", before any reflection runs.
        // For example, "layout/item_sort_1" fails the suffix test and gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // NoSuchFieldException and IllegalAccessException both fall under the
        // ReflectiveOperationException caught below.
        try {
            // Strips the 7-character "layout/" prefix and the 2-character "_0" suffix to get a
            // field name, then reads that field's int value with no instance. For
            // "layout/item_sort_0", which has length 18, substring(7, 16) is "item_sort".
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // The R.layout id alone is not enough. It is returned only if the table also maps it,
            // so a field that exists in R.layout but has no index here still gives 0.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // A tag naming no R.layout field, such as "layout/missing_0", ends here and yields 0,
            // the same answer as a malformed tag.
            return 0;
        }
    }

    /**
     * The name of a binding variable id of BR.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The array index is the BR id: 0 is "_all" and 1 to 7 name the binding variables in this
        // order. The array is built anew on each call.
        String[] names = {"_all", "item", "attribute", "comment", "image", "insight", "product", "viewModel"};
        // The bounds test keeps out negative and too-large ids: 2 gives "attribute", 7 gives
        // "viewModel", and 8 or -1 gives null instead of an ArrayIndexOutOfBoundsException.
        return localId >= 0 && localId < names.length ? names[localId] : null;
    }
}
