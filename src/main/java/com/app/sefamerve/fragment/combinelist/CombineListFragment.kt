/*
 * Shows a paged two-column grid of combine items and keeps it in step with the view model.
 * onViewCreated sets up the screen, then builds the adapter and grid, sets translated labels and
 * starts the observers. Paging data comes from two merged sources: PagingData sent through the
 * view model's events channel, and a new getCombines query for each value the repository's live
 * data emits. Two more collectors watch the adapter's load states to handle the empty message,
 * scrolling back to the top and the progress bar.
 */
package com.app.sefamerve.fragment.combinelist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import combines.CombineListItem
import combinelist.CombineListViewModel
import combines.CombinesAdapter
import config.AppFlavor
import decoration.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_combinelist.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.scope.emptyState
import app.tasks.ViewUtils
import utils.DpUtils
import util.setStatusBarColor

class CombineListFragment : BaseFragment() {

    companion object

    val viewModel by viewModel<CombineListViewModel>(state = emptyState())

    lateinit var combinesAdapter: CombinesAdapter

    /**
     * Read once when the fragment is constructed; every label in initUI comes from this instance.
     */
    val translations: TranslationsModelResponse = App.getTranslationsResponse()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_combinelist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setToolbarNavigationEnabled(false)

        // On HMS builds neither the log line nor the screen-view event is produced.
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "CombineListScreen")
            val params = Bundle()
            params.putString("screenName", "CombineListScreen")
            FirebaseAnalytics.getInstance(Utils.getApp())
                .logEvent("screenView", params)
        }

        requireActivity().setStatusBarColor()

        // Must run before initObservers, because the observers use the lateinit combinesAdapter
        // and reading it before assignment throws UninitializedPropertyAccessException.
        initAdapter()

        initUI()

        initObservers()
    }


    private fun initUI() {
        filterButtonTextView?.text = translations.product_list_filter_btn_group_filter
        sortButtonTextView?.text = translations.product_list_filter_btn_group_sort
        applyButton?.text = translations.product_list_filter_apply_btn
        emptyLayout?.text = translations.product_list_product_not_found
    }

    private fun initAdapter() {
        // Walks item, then combine, then link, and does nothing if any of them is null; otherwise
        // it hands the link, the host activity and the clicked view's id to
        // AppUtils.handleLinkResponse.
        combinesAdapter = CombinesAdapter { _, item: CombineListItem?, view ->
            LogUtils.d("PRODUCT_CLICKED")
            item?.let {
                it.combine?.let { combineItem ->
                    combineItem.link?.let { link ->
                        AppUtils.handleLinkResponse(
                            link,
                            requireActivity() as MainActivity,
                            view.id
                        )
                    }
                }
            }
        }
        combineListRecyclerView?.adapter = combinesAdapter
        combineListRecyclerView?.addItemDecoration(
            SpaceItemDecoration(
                DpUtils.dpToPx(4f)
            )
        )

        // With 2 columns, a span of 2 fills a whole row, so two consecutive type-1 items share a
        // row and a type-0 item sits alone.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // view type 0 spans the full width, view type 1 takes a single column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (combinesAdapter.getItemViewType(position)) {
                    1 -> 1
                    0 -> 2
                    else -> -1
                }
            }
        }
        combineListRecyclerView?.layoutManager = layoutManager

    }

    private fun initObservers() {
        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed and
        // the synthetic view references are not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            with(viewModel) {
                // Both sources feed one collectLatest, so a newer PagingData from either one
                // replaces the one being submitted. flatMapLatest drops the previous getCombines
                // flow whenever the repository emits new params, and filterIsInstance ignores
                // events that are not PagingData.
                merge(
                    events.receiveAsFlow().filterIsInstance<PagingData<CombineListItem>>(),
                    repository.getLiveData().asFlow().flatMapLatest { params ->
                        getCombines(params)
                    }
                )
            }.collectLatest { pagingData ->
                combinesAdapter.submitData(pagingData)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Keying on refresh alone means append and prepend updates don't trigger this block.
            // The filter then passes only finished refreshes, so after each reload the list
            // returns to the top and the empty message shows when 0 items arrived.
            combinesAdapter.loadStateFlow.distinctUntilChangedBy { loadState ->
                loadState.refresh
            }.filter { it.refresh is LoadState.NotLoading }.collect {
                combineListRecyclerView?.scrollToPosition(0)

                if (combinesAdapter.itemCount == 0) {
                    emptyLayout?.visibility = View.VISIBLE
                } else {
                    emptyLayout?.visibility = View.GONE
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only a refresh that is loading shows the bar; loading further pages at the end does
            // not.
            combinesAdapter.loadStateFlow.collectLatest {
                with(progressBar) {
                    if (it.refresh is LoadState.Loading)
                        ViewUtils.show(this)
                    else {
                        ViewUtils.hide(this)
                    }
                }
            }
        }

    }




}
