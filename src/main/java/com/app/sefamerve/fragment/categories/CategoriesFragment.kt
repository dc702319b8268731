/*
 * Shows the category tree as an expandable list built from the index response held in Storage.
 * After sending an Adjust event and, outside HMS builds, a Firebase screenView event, it copies
 * each category item's banner into the group list. It also stores that item's children in a map
 * keyed by the group's position. CategoryExpandableAdapter reads both collections. These are kept
 * as fields so the child-click listener can look up the tapped child by the same positions.
 * Tapping a child opens that child's link through AppUtils.handleLinkResponse and then collapses
 * every group.
 */
package com.app.sefamerve.fragment.categories

import config.AppFlavor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.util.AppUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CategoryBannerResponse
import com.app.sefamerve.api.response.CategoryChildResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import storage.Storage
import databinding.FragmentCategoriesBinding
import category.CategoryViewModel
import category.CategoryExpandableAdapter
import kotlinx.android.synthetic.main.fragment_categories.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.tasks.ViewUtils
import utils.PreferenceManager

class CategoriesFragment : BaseFragment() {
  val viewModel: CategoryViewModel by viewModel()
  lateinit var binding: FragmentCategoriesBinding
  private lateinit var expandableListAdapter: CategoryExpandableAdapter
  private var expandableListTitle = ArrayList<CategoryBannerResponse>()
  /**
   * Keys are group positions, and they line up with indices in expandableListTitle because both
   * collections are filled in the same loop.
   */
  private var expandableListDetail = HashMap<Int, List<CategoryChildResponse>>()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    return inflater.inflate(R.layout.fragment_categories, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val activity = requireActivity()
    if (activity is MainActivity) activity.setToolbarNavigationEnabled(true)
    ViewUtils.show(progressBar)

    val adjustEvent = AdjustEvent("dznt83")
    val customerId = PreferenceManager.getInstance().getInt(
      "SPPARAM_CUSTOMER_ID",
      0
    )
    // An id of 0, including the default returned when nothing is stored, leaves the CustomerId
    // partner parameter off the event.
    if (customerId > 0) adjustEvent.addPartnerParameter(
      "CustomerId",
      customerId.toString()
    )
    Adjust.trackEvent(adjustEvent)

    if (!AppFlavor.IS_HMS) {
      Log.e("track_screen", "CategoryScreen")
      val bundle = Bundle()
      bundle.putString("screenName", "CategoryScreen")
      FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp())
        .logEvent("screenView", bundle)
    }

    // This can be null; the null-safe chain below then adds no groups, and the adapter is given
    // empty collections.
    val indexResponse = Storage.get(
      "SPPARAM_INDEX",
      IndexResponse::class.java
    )
    com.blankj.utilcode.util.LogUtils.d("asdasdqaweqe", indexResponse)
    expandableListTitle.clear()
    expandableListDetail.clear()
    // For example, category_items [A with children x and y, B with child z] gives titles
    // [A.banner, B.banner] and details {0: [x, y], 1: [z]}.
    indexResponse?.category?.category_items?.forEachIndexed { index, categoryItemResponse ->
      expandableListTitle.add(categoryItemResponse.banner)
      expandableListDetail[index] = categoryItemResponse.childs
    }
    expandableListAdapter = CategoryExpandableAdapter(
      requireActivity(),
      expandableListTitle,
      expandableListDetail
    )
    categoriesExpandableListView.setAdapter(expandableListAdapter)

    categoriesExpandableListView.setOnChildClickListener(
      object : ExpandableListView.OnChildClickListener {
        override fun onChildClick(
          parent: ExpandableListView,
          v: View,
          groupPosition: Int,
          childPosition: Int,
          id: Long,
        ): Boolean {
          com.blankj.utilcode.util.LogUtils.d("CLICKED", groupPosition, childPosition)
          // groupPosition is used as a key into the same positions that were written in the fill
          // loop, and childPosition indexes that group's children list.
          val categoryChildResponse = expandableListDetail[groupPosition]!!
            .get(childPosition)
          AppUtils.handleLinkResponse(
            categoryChildResponse.link,
            requireActivity() as MainActivity,
            parent.id
          )
          // Every group is folded once the link has been handed off.
          collapseAll()
          // Returning false reports that this listener did not consume the click.
          return false
        }
      })
    ViewUtils.hide(progressBar)
  }

  /**
   * Depends on expandableListAdapter, which onViewCreated assigns before the click listener that
   * calls this method is registered.
   */
  private fun collapseAll() {
    // Get the number of parent groups
    val groups = expandableListAdapter.getGroupCount()

    //Collapse all parents
    for (i in 0 until groups) categoriesExpandableListView.collapseGroup(i)
  }

  companion object {
  }
}
