/*
 * Fills the search screen's list with banners taken from the app-wide index response. When the
 * view is created, each search banner becomes a BannerItem row. A MultiTypeAdapter, with a banner
 * binder registered for that class, then renders the rows in the recycler view.
 */
package com.app.sefamerve.fragment.autocomplete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.fragment.BaseFragment
import search.SearchViewModel
import kotlinx.android.synthetic.main.fragment_autocomplete.*
import banner.BannerItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import banner.BinderFactory
import decoration.SpaceItemDecoration
import multitype.MultiTypeAdapter
import com.blankj.utilcode.util.SizeUtils

class AutoCompleteFragment : BaseFragment() {
  val viewModel: SearchViewModel by viewModel()
  private val items = ArrayList<Any>()
  private var adapter: MultiTypeAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_autocomplete, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity()
    // Only a MainActivity host has its toolbar navigation turned off; any other host activity is
    // left untouched here.
    if (activity is MainActivity) activity.setToolbarNavigationEnabled(false)

    val indexResponse = App.getIndexResponse()

    // items outlives the view, so it is cleared first; otherwise each view re-creation would
    // append the same banners again.
    items.clear()
    indexResponse.search.banners.forEach { bannerResponse ->
      val bannerItem = BannerItem(
        bannerResponse.image, bannerResponse.ratio, bannerResponse.link,
        bannerResponse
      )
      items.add(bannerItem)
    }

    val newAdapter = MultiTypeAdapter(items)
    val bannerBinder = BinderFactory.createBannerBinder(
      requireActivity() as MainActivity,
      isSearchItem = true,
      isRatio = true
    )
    // Rows are matched to binders by runtime class, and BannerItem is the only class registered,
    // matching what the loop above adds.
    newAdapter.binders[BannerItem::class.java] = bannerBinder
    autoCompleteFragmentRecyclerView.adapter = newAdapter
    adapter = newAdapter

    // 4dp is converted to pixels for the current screen density before being used as the row
    // spacing.
    autoCompleteFragmentRecyclerView.addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(4f)))
  }

  companion object {
  }
}
