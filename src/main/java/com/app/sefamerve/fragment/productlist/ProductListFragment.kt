/*
 * Shows a paged two-column product grid with filter and sort panels, driven by the query string of
 * the URL passed in as PARAM_REQUEST_URL. onViewCreated parses that URL into base parameters, then
 * wires the adapter, the labels, the filter list, the sort list and the observers in that order,
 * because each step looks up views or fields set by the one before. Filter groups and sort options
 * arrive from the view model's LiveData and are copied into local lists that the adapters read.
 * Pressing apply merges the selected filters, the base parameters and the chosen sort into one
 * map, stores the flattened map on the view model and signals a refresh.
 */
package com.app.sefamerve.fragment.productlist

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.FiltersSort
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.scope.emptyState
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import utils.DpUtils
import com.blankj.utilcode.util.KeyboardUtils
import utils.PreferenceManager
import config.AppFlavor
import multitype.MultiTypeAdapter
import multitype.ItemBinder
import databinding.ItemSortBinding
import extensions.hide
import extensions.show
import decoration.SpaceItemDecoration
import filteradapter.FilterExpandableListAdapter
import productadapter.ProductsAdapter
import productlist.ProductListViewModel
import app.util.AppUtils.handleLinkResponse
import app.util.AppUtils.appendValue
import app.util.AppUtils.flattenFilters

class ProductListFragment : BaseFragment() {

    /**
     * Koin supplies the view model; its requestParams, refreshChannel and savedStateHandle are
     * written on every apply.
     */
    val viewModel: ProductListViewModel by viewModel(state = emptyState())
    lateinit var productsAdapter: ProductsAdapter
    private val translations = App.getTranslationsResponse()
    private lateinit var expandableListAdapter: FilterExpandableListAdapter
    /**
     * Query parameters of the launch URL, keyed by name, each with every value given for that
     * name.
     */
    private var baseRequestHashMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Parameters for the next request; seeded from the base map in initObservers and rebuilt from
     * scratch on every apply.
     */
    private var filterRequestHashMap: HashMap<String, ArrayList<String>> = HashMap()
    private var isFavorites: Boolean = false
    /**
     * Group position of the open filter group, or -1 before any group has been expanded.
     */
    private var lastExpandedPosition = -1
    private var expandableListTitle: ArrayList<FilterResponse> = ArrayList()
    /**
     * Keyed by group position in expandableListTitle, so both must be rebuilt together, as
     * onFiltersChanged does.
     */
    private var expandableListDetail: HashMap<Int, List<FilterItemResponse>> = HashMap()
    private lateinit var sortAdapter: MultiTypeAdapter
    private val sortItems = ArrayList<FilterItemResponse>()
    /**
     * Holds the first keyword value from the URL, or an empty string when the URL has no keyword.
     */
    var isFromSearch = ""
    /**
     * Cleared by the apply button when a base value overlaps a selected filter value, and set back
     * to true on that same click.
     */
    var isBool = true

    companion object {
        const val PARAM_REQUEST_URL = "PARAM_REQUEST_URL"

        /** ActionClickListener kind 6: the apply button's click, which the fragment sets. */
        @JvmStatic
        fun onViewClick(fragment: ProductListFragment, view: View) {
            // requireView throws when the fragment has no view, so this works only between
            // onViewCreated and view destruction. The click runs the apply listener set in
            // initFilter.
            fragment.requireView().findViewById<View>(R.id.applyButton).performClick()
        }

        /** SwitchClickListener kind 5: the filter button's click, which the fragment sets. */
        @JvmStatic
        fun onFilterButtonClick(fragment: ProductListFragment, view: View) {
            // Runs the filter-button listener set in initUI, which opens or closes the filter
            // panel.
            fragment.requireView().findViewById<View>(R.id.filterButton).performClick()
        }

        /** FragmentLiveDataObserver kind 3: hands the value to the fragment's observer. */
        @JvmStatic
        fun onProductsChanged(observer: (Any?) -> Unit, value: Any?) = observer(value)

        /** DispatchingObserver kind 6: hands the value to the fragment's observer. */
        @JvmStatic
        fun onFiltersChanged(observer: (Any?) -> Unit, value: Any?) = observer(value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_productlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Writes firstopenFilter as true each time the screen is shown.
        PreferenceManager.getInstance().putBoolean("firstopenFilter", true)
        // The screen-view event is sent to Firebase Analytics only on builds where IS_HMS is
        // false.
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "ProductListScreen")
            val bundle = Bundle().apply {
                putString("screenName", "ProductListScreen")
            }
            FirebaseAnalytics.getInstance(Utils.getApp())
                .logEvent("screenView", bundle)
        }
        MainActivity.getInstance().clearSearch()
        KeyboardUtils.hideSoftInput(requireActivity())
        // A missing argument falls back to an empty string, which parses to a Uri with no query,
        // so the base map stays empty.
        val url = Uri.parse(requireArguments().getString(PARAM_REQUEST_URL, ""))
        baseRequestHashMap = getquery(url)
        LogUtils.a("baseRequestHashMap",baseRequestHashMap)

        // A keyword parameter means the list came from a search: its first value fills the
        // activity's search box. Without one, the box is cleared.
        isFromSearch =  if (!baseRequestHashMap.containsKey("keyword")){
            MainActivity.getInstance().clearSearchText()
            LogUtils.a("baseRequestHashMap","true")
            ""
        }else{
            val query = baseRequestHashMap["keyword"]
            val keyword = query!![0]
            MainActivity.getInstance().setSearchText(keyword)
            LogUtils.a("baseRequestHashMap","false")
            keyword
        }
        // initFilter and initSort must run before initObservers, because the observers call
        // notifyDataSetChanged on adapters those methods create.
        initAdapter()
        initUI()
        initFilter()
        initSort()
        initObservers()

        (requireActivity() as? MainActivity)?.setBottomNavigationEnabled(false)

    }

    private fun initAdapter() {
        // Taps on banner rows (view type 2) open the banner link, and all other rows open the
        // product link. A null link does nothing.
        productsAdapter = ProductsAdapter { _, item, view ->
            LogUtils.a("PRODUCT_CLICKED")
            // view type 2 is a banner, everything else links to a product
            val clickLink = if (item?.viewType == 2) {
                item.productResponseModel?.banner?.link
            } else {
                item?.productResponseModel?.product?.link
            }
            clickLink?.let { handleLinkResponse(it, requireActivity() as MainActivity, view.id) }
        }

        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)?.let {
            it.adapter = productsAdapter
        }

        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
            ?.addItemDecoration(SpaceItemDecoration(DpUtils.dpToPx(4f)))

        // Two columns: view types 0, 2 and 3 take the full row, and type 1 takes one column, so
        // two type-1 items sit side by side.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType = productsAdapter.getItemViewType(position)
                LogUtils.a("itemType",viewType)
                return when (viewType) {
                    0, 2, 3 -> 2
                    1 -> 1
                    else -> -1
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.productListRecyclerView).layoutManager =
            gridLayoutManager
    }

    private fun initFilter() {
        expandableListAdapter =
            FilterExpandableListAdapter(requireActivity(), expandableListTitle, expandableListDetail)
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView).setAdapter(
            expandableListAdapter
        )
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            .setOnGroupExpandListener {
                // Expanding a group collapses the one opened before it, so at most one group is
                // open at a time.
                if (lastExpandedPosition != -1 && it != lastExpandedPosition) {
                    requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
                        .collapseGroup(lastExpandedPosition)
                }
                lastExpandedPosition = it
            }

        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            .setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                LogUtils.a("CLICKED", groupPosition, childPosition)
                // Group and child positions index the same lists the adapter was built from, so
                // they line up only while onFiltersChanged keeps them in step.
                val data = expandableListTitle[groupPosition]
                val itemFilter = expandableListDetail[groupPosition]!![childPosition]
                // In a single_choice group, every other item is cleared first. The tapped item is
                // then toggled, so tapping a selected item leaves the group with nothing selected.
                if (data.type == "single_choice") {
                    for (detail in expandableListDetail[groupPosition] ?: emptyList()) {
                        if (itemFilter.value != detail.value) {
                            detail._isSelected = false
                        }
                    }
                }
                LogUtils.a("CHILD ${itemFilter.value} ${itemFilter._isSelected}", !itemFilter._isSelected)
                itemFilter._isSelected = !itemFilter._isSelected
                expandableListAdapter.notifyDataSetChanged()
                // Returns false, so the click is reported as not handled.
                false
            }

        requireView().findViewById<Button>(R.id.applyButton).setOnClickListener {
            // Filters are rebuilt only from the current selections, so a cleared selection drops
            // out of the request.
            filterRequestHashMap.clear()
            for ((index, items) in expandableListDetail) {
                val filterData = expandableListTitle[index]
                items.filter { it._isSelected }.forEach {
                    appendValue(filterRequestHashMap, filterData.key, it.url_parameter)
                }
            }
            // a base value overlapping a selected filter value drops the base parameters
            for (baseKey in baseRequestHashMap.keys) {
                for (filterKey in filterRequestHashMap.keys) {
                    baseRequestHashMap[baseKey]?.forEach { baseValue ->
                        filterRequestHashMap[filterKey]?.forEach { filterValue ->
                            if (baseKey == filterKey && baseValue.split(",").contains(filterValue)) {
                                isBool = false
                                LogUtils.a("sasasaszasa", "false")
                            }
                            if (baseKey == filterKey && filterValue.split(",").contains(baseValue)) {
                                isBool = false
                                LogUtils.a("sasasaszasa", "false")
                            }
                        }
                    }
                }
            }
            LogUtils.a("sasasaszasa", filterRequestHashMap)
            // With no overlap, base keys the filters don't already have are added, and filter
            // values win on shared keys. With an overlap, no base parameter is added, and the flag
            // is reset for the next apply.
            if (isBool) {
                filterRequestHashMap.putAll(baseRequestHashMap.filterKeys { it !in filterRequestHashMap })
            } else {
                isBool = true
            }
            LogUtils.a("sasasaszasa", baseRequestHashMap)
            LogUtils.a("sasasaszasa", filterRequestHashMap)
            // Any sort value carried in from the base URL is removed, so the request holds at most
            // the one sort chosen in the sort list, or none.
            filterRequestHashMap.remove(viewModel.responseState.sortResult.value?.key ?: "")
            // The selected sort's url_parameter is added under the key given by the current
            // sortResult.
            val selectedSort = sortItems.firstOrNull { it._isSelected }
            if (selectedSort != null) {
                appendValue(
                    filterRequestHashMap,
                    viewModel.responseState.sortResult.value?.key ?: "",
                    selectedSort.url_parameter
                )
            }
            // The flattened map replaces the old params before the refresh signal is sent, so the
            // next load uses the new filters.
            viewModel.requestParams = flattenFilters(filterRequestHashMap, isFavorites)
            viewModel.refreshChannel.trySend(Unit)
            // A fresh random value is stored under DUMMY_KEY, so the saved state changes on every
            // apply.
            viewModel.savedStateHandle.set("DUMMY_KEY", UUID.randomUUID().toString())
            // Closing the panels after apply returns the screen to the product grid.
            hideSortLayouts()
            LogUtils.a("filterRequestHashMap", filterRequestHashMap)
        }
    }

    private fun initObservers() {
        // Before the first collection, the request params are seeded from the URL alone, with
        // page_num removed. collectLatest drops a page stream as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            filterRequestHashMap.putAll(baseRequestHashMap)
            viewModel.requestParams = flattenFilters(filterRequestHashMap, isFavorites)
            viewModel.requestParams.remove("page_num")

            viewModel.products.collectLatest {
                productsAdapter.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Reacts only when the refresh state changes and the new state is NotLoading, which is
            // once per finished refresh.
            productsAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .filter { it.refresh is LoadState.NotLoading }
                .collect {
                    requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
                        ?.scrollToPosition(0)
                    // The empty-state check waits 500 ms and reads view with a null check, since
                    // the view may be gone by the time it runs.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val emptyLayout = view?.findViewById<TextView>(R.id.emptyLayout)
                        if (productsAdapter.itemCount == 0) {
                            emptyLayout?.show()
                        } else {
                            emptyLayout?.hide()
                        }
                    }, 500L)
                }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The progress bar follows only the refresh state: it shows while a refresh loads and
            // hides in every other state.
            productsAdapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    if (view != null) {
                        requireView().findViewById<ProgressBar>(R.id.progressBar).show()
                    }
                } else if (view != null) {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).hide()
                }
            }
        }
        viewModel.responseState.filtersResult.observe(viewLifecycleOwner) { onFiltersChanged(it) }
        viewModel.responseState.sortResult.observe(viewLifecycleOwner) { onSortChanged(it) }
    }

    /**
     * Builds a map from query name to its list of values. A null Uri or a URL with no query gives
     * an empty map.
     */
    private fun getquery(url: Uri?): HashMap<String, ArrayList<String>> {
        val hashMap: HashMap<String, ArrayList<String>> = HashMap()
        // queryParameterNames yields each name once and getQueryParameters returns all its values,
        // so a repeated name keeps every value.
        url?.queryParameterNames?.forEach { key ->
            val queryParameter = url.getQueryParameters(key)
            var list = java.util.ArrayList<String>()
            if (hashMap.containsKey(key)) list = hashMap[key]!!

            list.addAll(queryParameter)
            hashMap[key] = list
        }
        return hashMap
    }

    private fun onFiltersChanged(filters: ArrayList<FilterResponse>) {
        // Groups with no items are dropped, and the rest are renumbered from 0. For example, [A(2
        // items), B(0 items), C(1 item)] becomes titles [A, C] and details {0: A.items, 1:
        // C.items}.
        expandableListTitle.clear()
        expandableListDetail.clear()
        filters.filterNot { it.items.isEmpty() }.onEachIndexed { index, data ->
            expandableListTitle.add(data)
            expandableListDetail[index] = data.items
        }
        LogUtils.a("sadasdsadasd",filters)
        // The label is dimmed only when the list received is empty. The test runs on the list
        // before empty groups are removed.
        if (filters.isEmpty()){
            requireView().findViewById<TextView>(R.id.filterButtonTextView)?.alpha = 0.3f
        }else{
            requireView().findViewById<TextView>(R.id.filterButtonTextView)?.alpha = 1f
        }
        expandableListAdapter.notifyDataSetChanged()
    }

    private fun onSortChanged(sortResult: FiltersSort) {
        // Null or empty sort items only dim the sort label and leave the earlier sortItems
        // unchanged.
        sortResult.items?.takeUnless { it.isEmpty() }?.let {
            sortItems.clear()
            sortItems.addAll(it)
            LogUtils.a("sadasdsadasd",sortResult)
            requireView().findViewById<TextView>(R.id.sortButtonTextView)?.alpha = 1f
            sortAdapter.notifyDataSetChanged()
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.sortButtonTextView)?.alpha = 0.3f
        }
    }

    private fun initSort() {
        // The adapter is backed by sortItems itself, so onSortChanged refills that list in place
        // and then notifies.
        val mainSortAdapter = MultiTypeAdapter(sortItems)

        // Each row shows the option's value, and the check text view shows a fixed glyph when the
        // option is selected and empty text otherwise.
        val sortItemType = ItemBinder<ItemSortBinding>(R.layout.item_sort)
        sortItemType.onBind = { main ->
            val sortFilter = main.binding.item!!
            main.binding.sortNameTextView.text = sortFilter.value
            if (sortFilter._isSelected) {
                main.binding.sortCheckTextView.text = "\uf058"
            } else {
                main.binding.sortCheckTextView.text = ""
            }
        }
        // A tap clears every option with a different url_parameter and toggles the tapped one. It
        // then clicks apply, so the sort takes effect at once.
        sortItemType.onClick = { holder ->
            val sortFilter = holder.binding.item!!
            for (sortItem in sortItems) {
                if (sortItem.url_parameter != sortFilter.url_parameter){
                    sortItem._isSelected = false
                }else{
                    sortItem._isSelected = sortItem._isSelected.not()
                }
            }
            sortAdapter.notifyDataSetChanged()
            requireView().findViewById<Button>(R.id.applyButton)
                .performClick()
        }
        // Only FilterItemResponse rows have a binder, which matches the type sortItems holds.
        mainSortAdapter.binders[FilterItemResponse::class.java] = sortItemType
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).adapter =
            mainSortAdapter
        // Assigned last, once the binder and RecyclerView are set up. onSortChanged needs this
        // field before it first runs.
        sortAdapter = mainSortAdapter

    }


    /**
     * Button and empty-state labels come from the translations loaded in App, not from string
     * resources.
     */
    private fun initUI() {
        requireView().findViewById<TextView>(R.id.filterButtonTextView)?.text =
            translations.product_list_filter_btn_group_filter
        requireView().findViewById<TextView>(R.id.sortButtonTextView)?.text =
            translations.product_list_filter_btn_group_sort
        requireView().findViewById<Button>(R.id.applyButton)?.text =
            translations.product_list_filter_apply_btn
        requireView().findViewById<TextView>(R.id.emptyLayout)?.text =
            translations.product_list_product_not_found

        requireView().findViewById<LinearLayout>(R.id.filterButton)
            ?.setOnClickListener {
                // The filter panel opens only when there are filter groups and it is not already
                // showing. Any other tap closes both panels.
                if (expandableListTitle.isNotEmpty() && expandableListDetail.isNotEmpty() &&
                    requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
                        .visibility != View.VISIBLE
                ) {
                    requireView().findViewById<Button>(R.id.applyButton).show()
                    requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
                        .show()
                    requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout)
                        .show()
                    requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView)
                        .hide()
                    requireView().findViewById<ImageView>(R.id.filterImageView)
                        .setImageResource(R.drawable.ic_filter_selected)
                    requireView().findViewById<ImageView>(R.id.sortImageView)
                        .setImageResource(R.drawable.ic_sort)
                } else {
                    hideSortLayouts()
                }
            }

        requireView().findViewById<LinearLayout>(R.id.sortButton)
            ?.setOnClickListener {
                // The sort panel hides the apply button, because choosing a sort applies it at
                // once. A second tap, or an empty sort list, closes the panels.
                if (sortItems.isNotEmpty() &&
                    requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView)
                        .visibility != View.VISIBLE
                ) {
                    requireView().findViewById<Button>(R.id.applyButton).hide()
                    requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout)
                        .show()
                    requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).show()
                    requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
                        .hide()
                    requireView().findViewById<ImageView>(R.id.filterImageView)
                        .setImageResource(R.drawable.ic_filter)
                    requireView().findViewById<ImageView>(R.id.sortImageView)
                        .setImageResource(R.drawable.ic_sort_selected)
                } else {
                    hideSortLayouts()
                }
            }
    }

    /**
     * Closes both panels and resets both icons to their unselected images. It is used by the apply
     * button and by both toggle buttons.
     */
    private fun hideSortLayouts(){
        requireView().findViewById<RelativeLayout>(R.id.filterAndSortLayout)
            .hide()
        requireView().findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            .hide()
        requireView().findViewById<RecyclerView>(R.id.sortListRecyclerView).hide()
        requireView().findViewById<ImageView>(R.id.filterImageView)
            .setImageResource(R.drawable.ic_filter)
        requireView().findViewById<ImageView>(R.id.sortImageView)
            .setImageResource(R.drawable.ic_sort)
    }
}
