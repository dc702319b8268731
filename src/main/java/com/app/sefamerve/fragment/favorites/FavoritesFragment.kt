/*
 * Shows a paged two-column product grid with an expandable filter panel and a sort list, and turns
 * the user's choices into query parameters for FilterViewModel. onViewCreated builds the grid, the
 * filter and sort lists and the observers. The view model's filters and sort LiveData refill the
 * shared collections expandableListTitle, expandableListDetail and sortItems. request() reads the
 * selections back out of those collections, flattens them into viewModel.filterParams and signals
 * refreshChannel. The filter and sort buttons only get listeners after a successful login result,
 * and onResume re-checks login and can reset every selection first.
 */
package com.app.sefamerve.fragment.favorites

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse
import com.app.sefamerve.api.response.LoginResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import storage.Storage
import config.AppFlavor
import databinding.ItemSortBinding
import extensions.hide
import app.tasks.ViewUtils.isLoggedIn
import extensions.show
import filteradapter.FilterExpandableListAdapter
import kotlinx.android.synthetic.main.fragment_favorites.*
import kotlinx.android.synthetic.main.fragment_favorites.view.*
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import multitype.BindingViewHolder
import multitype.ItemBinder
import multitype.MultiTypeAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.scope.emptyState
import productadapter.ProductsAdapter
import util.setStatusBarColor
import utils.DpUtils
import utils.PreferenceManager
import filter.FilterViewModel
import decoration.SpaceItemDecoration
import java.util.UUID
import java.util.ArrayList
import java.util.HashMap

class FavoritesFragment : BaseFragment() {

    companion object {
        /** NavigationClickListener kind 2: the apply button's click, which the fragment sets. */
        @JvmStatic
        fun onViewClick(fragment: FavoritesFragment, view: View) {
            // requireView() throws IllegalStateException when the fragment has no view, so this
            // only works between onCreateView and onDestroyView.
            fragment.requireView().applyButton.performClick()
        }

        /** FragmentLiveDataObserver kind 2: hands the value to the fragment's observer. */
        @JvmStatic
        fun onFavoritesChanged(observer: (Any?) -> Unit, value: Any?) = observer(value)

        /** DispatchingObserver kind 3: hands the value to the fragment's observer. */
        @JvmStatic
        fun dispatchSortItems(observer: (Any?) -> Unit, value: Any?) = observer(value)

        /** LiveDataObserver kind 2: hands the value to the fragment's observer. */
        @JvmStatic
        fun dispatchFilters(observer: (Any?) -> Unit, value: Any?) = observer(value)
    }

    /**
     * Resolved lazily through Koin on first access; it holds filterParams, the filters and sort
     * LiveData, login events and the paging flow that this fragment reads and writes.
     */
    val viewModel: FilterViewModel by viewModel(state = emptyState())
    lateinit var productsAdapter: ProductsAdapter
    private lateinit var expandableListAdapter: FilterExpandableListAdapter
    private lateinit var sortAdapter: MultiTypeAdapter
    /**
     * Read once when the fragment instance is constructed, so later translation changes are not
     * picked up by this instance.
     */
    val translations = App.getTranslationsResponse()
    /**
     * Rebuilt from scratch on every request(), so it only ever reflects the selections of the last
     * submitted request.
     */
    private val filterRequestHashMap = HashMap<String, ArrayList<String>>()
    /**
     * -1 means no group has been expanded yet, which stops the expand listener from collapsing
     * anything on the first expansion.
     */
    private var lastExpandedPosition = -1
    /**
     * Each key of expandableListDetail is an index into this list; the filters observer always
     * refills both together, and request() depends on them staying in step.
     */
    private val expandableListTitle = ArrayList<FilterResponse>()
    private val expandableListDetail = HashMap<Int, List<FilterItemResponse>>()
    /**
     * The backing list of sortAdapter; it is mutated in place and then notifyDataSetChanged is
     * called, never replaced.
     */
    private val sortItems = ArrayList<FilterItemResponse>()
    /**
     * Not reassigned in this class, so every flattenFilters call here receives true.
     */
    private var isFavorites: Boolean = true
    /**
     * While true, a successful login result does not call request() itself; only refreshAll sets
     * it to false.
     */
    private var isFirstTime: Boolean = true

    private fun initAdapter() {

        // Items of view type 2 open their banner link and all other items open their product link;
        // a null model or link makes the click do nothing.
        productsAdapter = ProductsAdapter { _, item, view ->
            LogUtils.d("PRODUCT_CLICKED")

            when (item?.viewType) {
                2 -> {
                    item.productResponseModel?.banner?.let { bannerModel ->
                        bannerModel.link?.let { url ->
                            AppUtils.handleLinkResponse(url, requireActivity() as MainActivity, view.id)
                        }
                    }
                }
                else -> {
                    item?.productResponseModel?.product?.let { productModel ->
                        productModel.link?.let { url ->
                            AppUtils.handleLinkResponse(url, requireActivity() as MainActivity, view.id)
                        }
                    }
                }
            }

        }


        requireView().productListRecyclerView?.adapter = productsAdapter

        // The decoration is added each time initAdapter runs, and onViewCreated calls initAdapter
        // once per created view.
        requireView().productListRecyclerView?.addItemDecoration(SpaceItemDecoration(DpUtils.dpToPx(4f)))
        val manager = GridLayoutManager(requireContext(), 2)

        // View types 0, 2 and 3 fill the whole two-span row, while type 1 takes one span, which
        // puts two products side by side.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (productsAdapter.getItemViewType(position)) {
                    0 -> 2
                    1 -> 1
                    2 -> 2
                    3 -> 2
                    else -> -1
                }
            }
        }

        requireView().productListRecyclerView.layoutManager = manager

    }

    private fun initFilter() {

        val context = requireActivity()
        // The adapter is given the same list and map instances, so the filters observer can clear
        // and refill them and call notifyDataSetChanged without building a new adapter.
        expandableListAdapter = FilterExpandableListAdapter(
            context, expandableListTitle, expandableListDetail
        )
        requireView().filtersExpandableListView.setAdapter(expandableListAdapter)
        // Works as an accordion: if group 1 is open and group 3 is expanded, group 1 collapses and
        // lastExpandedPosition becomes 3.
        requireView().filtersExpandableListView.setOnGroupExpandListener { groupPosition ->
            if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
                requireView().filtersExpandableListView.collapseGroup(lastExpandedPosition)
            }
            lastExpandedPosition = groupPosition
        }
        // Toggles the tapped child's selection; returning false reports the click as not handled
        // to the ExpandableListView.
        requireView().filtersExpandableListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            LogUtils.d("CLICKED", groupPosition, childPosition)
            val item = expandableListTitle[groupPosition]
            // The !! relies on the filters observer having stored a child list under every group
            // index.
            val selectedItem = expandableListDetail[groupPosition]!![childPosition]
            // In single_choice groups every item whose value differs from the tapped one is
            // deselected first, so tapping an already selected item leaves the group with nothing
            // selected.
            if (item.type == "single_choice") {
                val items = expandableListDetail[groupPosition]
                items?.forEach {
                    if (selectedItem.value != it.value) {
                        it.set_isSelected(false)
                    }
                }
            }
            LogUtils.d(
                "CHILD ${selectedItem.value} ${selectedItem.get_isSelected()}",
                !selectedItem.get_isSelected()
            )
            selectedItem.set_isSelected(!selectedItem.get_isSelected())
            expandableListAdapter.notifyDataSetChanged()
            return@setOnChildClickListener false
        }
        // Filter taps only change selection flags; nothing is sent until this button rebuilds the
        // request and closes the panels.
        requireView().applyButton.setOnClickListener {
            request()
            hideSortLayouts()
            LogUtils.d("filterRequestHashMap", filterRequestHashMap)

        }
    }

    /**
     * Closes the whole panel and resets both icons to their unselected drawables; it is used by
     * the apply button, both toggle buttons and refreshAll.
     */
    private fun hideSortLayouts() {
        filterAndSortLayout.hide()
        filtersExpandableListView.hide()
        sortListRecyclerView.hide()
        requireView().filterImageView.setImageResource(R.drawable.ic_filter)
        requireView().sortImageView.setImageResource(R.drawable.ic_sort)
    }

    private fun initSort() {
        val adapter = MultiTypeAdapter(sortItems)
        val binder = ItemBinder<FilterItemResponse>(R.layout.item_sort)
        binder.onBind = { main: BindingViewHolder<*> ->
            val binding = main.binding as ItemSortBinding
            val item = binding.item!!

            binding.valueTextView.text = item.value
            if (item.get_isSelected()) {
                // checkTextView shows this fixed character only while the item is selected and is
                // empty otherwise.
                binding.checkTextView.text = "\uf058"
            } else {
                binding.checkTextView.text = ""
            }
        }
        // Keeps at most one sort option selected: if A is selected and B is tapped, A clears and B
        // becomes selected; tapping B again clears it, and no sort value is sent. Unlike filters,
        // the change is applied at once through the apply button.
        binder.onClick = { sort: BindingViewHolder<*> ->

            val item = (sort.binding as ItemSortBinding).item!!
            // only one sort option can be selected; clicking it again deselects it
            sortItems.forEach {
                if (it.url_parameter != item.url_parameter) {
                    it.set_isSelected(false)
                } else {
                    it.set_isSelected(!it.get_isSelected())
                }
            }

            sortAdapter.notifyDataSetChanged()
            applyButton.performClick()

        }
        // Sort rows are FilterItemResponse objects, so this single binder renders every row in the
        // list.
        adapter.binders[FilterItemResponse::class.java] = binder
        requireView().sortListRecyclerView.adapter = adapter
        sortAdapter = adapter
    }

    /**
     * Button and empty-state labels come from the translations snapshot rather than from static
     * resources.
     */
    private fun initUI() {
        requireView().filterButtonTextView?.text =
            translations.product_list_filter_btn_group_filter
        requireView().sortButtonTextView?.text = translations.product_list_filter_btn_group_sort
        requireView().applyButton?.text = translations.product_list_filter_apply_btn
        requireView().emptyLayout?.text = translations.product_list_product_not_found
    }

    /**
     * Only called after a successful login result, so the buttons do nothing before then; each
     * further successful result sets the listeners again.
     */
    fun initListener() {
        requireView().filterButton?.setOnClickListener {
            // With no filter groups and no sort options there is nothing to show, so the panel
            // just closes.
            if (expandableListTitle.isEmpty() && sortItems.isEmpty()) {
                hideSortLayouts()
                return@setOnClickListener
            }
            // Opens the filter panel and hides the sort list, or closes everything if the filter
            // list is already visible; the apply button is shown only in this mode.
            if (requireView().filtersExpandableListView.visibility != View.VISIBLE) {
                requireView().applyButton.show()
                requireView().filtersExpandableListView.show()
                requireView().filterAndSortLayout.show()
                requireView().sortListRecyclerView.hide()
                requireView().filterImageView.setImageResource(R.drawable.ic_filter_selected)
                requireView().sortImageView.setImageResource(R.drawable.ic_sort)
            } else {
                hideSortLayouts()
            }
        }

        requireView().sortButton?.setOnClickListener {
            if (expandableListTitle.isEmpty() && sortItems.isEmpty()) {
                hideSortLayouts()
                return@setOnClickListener
            }
            // Opens the sort list and hides the apply button, since sort taps apply themselves; a
            // second tap closes the panel.
            if (requireView().sortListRecyclerView.visibility != View.VISIBLE) {
                requireView().applyButton.hide()
                requireView().filterAndSortLayout.show()
                requireView().sortListRecyclerView.show()
                requireView().filtersExpandableListView.hide()
                requireView().filterImageView.setImageResource(R.drawable.ic_filter)
                requireView().sortImageView.setImageResource(R.drawable.ic_sort_selected)
            } else {
                hideSortLayouts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume re-runs the login check, and its result reaches the loginEvent observer.
        viewModel.checkLogin()
        PreferenceManager.getInstance().putBoolean("firstopenFilterFavorite", true)
        // When IS_FAVORITE is set, refreshAll runs first so that request() reads emptied filter
        // and sort lists. The flag is then cleared so the reset happens once per time it is set.
        if (PreferenceManager.getInstance().preferences.getBoolean("IS_FAVORITE", false)) {
            PreferenceManager.getInstance().putBoolean("firstopenFilterFavorite", true)

            refreshAll()
            PreferenceManager.getInstance().putBoolean("IS_FAVORITE", false)

            request()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.setToolbarNavigationEnabled(true)
        // The screen-view event is logged to Firebase Analytics only when the build is not the HMS
        // flavor.
        if (!AppFlavor.IS_HMS) {
            val bundle = Bundle()
            val NarrationArgs = "ProductListScreen"
            bundle.putString("screenName", NarrationArgs)
            Log.e("track_screen", NarrationArgs)
            FirebaseAnalytics.getInstance(Utils.getApp())
                .logEvent("screenView", bundle)
        }
        // Seeds the paging parameters from whatever filterRequestHashMap holds, which is empty for
        // a new instance, before the product flow is first collected.
        viewModel.filterParams = AppUtils.flattenFilters(filterRequestHashMap, isFavorites)
        requireActivity().setStatusBarColor()
        // The order matters: the observers call productsAdapter, expandableListAdapter and
        // sortAdapter, so initObservers must come last or the lateinit properties are still unset.
        initAdapter()
        initUI()
        initFilter()
        initSort()
        initObservers()
    }

    private fun initObservers() {

        // The progress bar stays visible until the first change in refresh state after the initial
        // one is collected.
        view?.progressBar?.visibility = View.VISIBLE

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous submitData whenever the flow emits a new
            // PagingData.
            viewModel.getProducts().collectLatest {
                productsAdapter.submitData(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reacts only to changes in the refresh state, not to append or prepend, and drop(1)
            // skips the first emitted state.
            productsAdapter.loadStateFlow.distinctUntilChangedBy { it.refresh }.drop(1).collectLatest {
                LogUtils.d("LOADING_STATE", it)
                when (it.refresh) {
                    is LoadState.Loading -> {
                        view?.progressBar?.show()
                    }
                    is LoadState.NotLoading -> {

                        view?.progressBar?.hide()
                        // After every completed refresh the list jumps back to the top, and a
                        // result with zero items shows the empty layout.
                        requireView().productListRecyclerView?.scrollToPosition(0)
                        if (productsAdapter.itemCount == 0) {
                            requireView().emptyLayout?.show()
                        } else {
                            requireView().emptyLayout?.hide()
                        }
                    }
                    is LoadState.Error -> {
                        view?.progressBar?.hide()
                        requireView().emptyLayout?.show()
                    }
                }
            }
        }

        viewModel.filters.observe(viewLifecycleOwner) {
            LogUtils.d("HERE_11111", it)
            expandableListTitle.clear()
            expandableListDetail.clear()
            // Groups with no items are dropped and the index is counted after filtering. For
            // example, groups A (3 items), B (0) and C (2) give titles [A, C] and detail keys
            // 0→A.items and 1→C.items.
            it.filter { it.items.isNotEmpty() }.forEachIndexed { index, item ->
                expandableListTitle.add(item)
                expandableListDetail[index] = item.items
            }
            expandableListAdapter.notifyDataSetChanged()
        }

        viewModel.sort.observe(viewLifecycleOwner) {
            LogUtils.d("SORT_ITEMS", it)
            sortItems.clear()
            // A null sort value or one with no items leaves the list empty, so request() then adds
            // no sort parameter.
            if (it != null && !it.items.isNullOrEmpty()) {
                sortItems.addAll(it.items)
            }
            sortAdapter.notifyDataSetChanged()
        }

        viewModel.loginEvent.observe(viewLifecycleOwner) { resState ->
            // status: 1 loading, 2 success, 3 error
            when (resState.status) {
                1 -> {
                    view?.progressBar?.show()
                }
                2 -> {
                    view?.progressBar?.hide()

                    val response = resState.data as LoginResponse?

                    LogUtils.d("isLoggedIn", response?.isSuccess())

                    // On success the filter and sort options are revealed, the customer id and
                    // info are stored, and the contact is synced. request() is skipped while
                    // isFirstTime is still true.
                    if (response != null && response.isSuccess()) {
                        requireView().optionsGroup.show()
                        initListener()
                        isLoggedIn = true
                        PreferenceManager.getInstance().putInt("SPPARAM_CUSTOMER_ID", response.customer_id)
                        Storage.put("LOGIN_RESPONSE", response.customer_info)
                        App.getInstance().syncEmarsysContact()
                        if (!isFirstTime) {
                            LogUtils.d("isLoggedIn", "isFirstTime.not")
                            request()
                        }
                    } else {
                        Storage.put("LOGIN_RESPONSE", response?.customer_info)
                        ActivityUtils.startActivity(MainActivity::class.java)
                        (requireActivity() as MainActivity).finish()
                        ActivityUtils.startActivity(
                            LoginAndRegisterActivity::class.java,
                        )
                    }


                }

                // Load errors hide the spinner and show the message through
                // AppUtils.showResourceMessage.
                3 -> {
                    view?.progressBar?.hide()
                    LogUtils.e(resState.message, resState.error)
                    AppUtils.showResourceMessage(resState, requireActivity())
                }
            }
        }
    }

    /**
     * Every selected child in each filter group passes its url_parameter to AppUtils.appendValue
     * under that group's key, which is looked up through the shared index in expandableListTitle.
     */
    private fun request() {
        view?.progressBar?.visibility = View.VISIBLE
        filterRequestHashMap.clear()

        expandableListDetail.forEach { (groupPosition, childList) ->
            val item = expandableListTitle[groupPosition]


            childList.filter { it.get_isSelected() }.forEach { selectedItem ->
                AppUtils.appendValue(
                    filterRequestHashMap, item.key, selectedItem.url_parameter
                )
            }


        }
        // the sort key is replaced by the currently selected sort option only
        filterRequestHashMap.remove(viewModel.sort.value?.key ?: "")
        // find takes the first selected option, and the sort click handler keeps at most one
        // selected; with none selected, the sort key stays removed.
        sortItems.find { it.get_isSelected() }?.let { selectedItem ->
            AppUtils.appendValue(
                filterRequestHashMap, viewModel.sort.value?.key ?: "", selectedItem.url_parameter
            )
        }

        // The flattened parameters must be set before the refresh signal is sent; trySend does not
        // suspend, and its result is ignored.
        viewModel.filterParams = AppUtils.flattenFilters(filterRequestHashMap, isFavorites)
        viewModel.refreshChannel.trySend(Unit)

        // Stores a new random UUID under this key on every call, so the stored value always
        // changes.
        viewModel.state.set("DUMMY_KEY", UUID.randomUUID().toString())

        // Hidden right after the signal is sent; the load-state collector shows it again when the
        // refresh enters Loading.
        view?.progressBar?.visibility = View.GONE

    }

    /**
     * Closes the panels, clears every selection and parameter, then re-checks login. Because
     * isFirstTime becomes false, the next successful login result also calls request().
     */
    fun refreshAll() {
        hideSortLayouts()
        // These setValue calls must run on the main thread; active observers then clear
        // expandableListTitle, expandableListDetail and sortItems before this method returns.
        viewModel.filters.setValue(ArrayList())
        viewModel.sort.setValue(null)
        filterRequestHashMap.clear()
        viewModel.filterParams.clear()
        isFirstTime = false
        viewModel.checkLogin()
        viewModel.state.set("DUMMY_KEY", UUID.randomUUID().toString())
    }
}
