/*
 * Builds the campaigns screen from the campaign banner groups in the stored index response. First
 * it sends an Adjust event and, outside the HMS flavor, a screenView event to Firebase Analytics.
 * Then it flattens the banner groups into one mixed list: a "vertical" group adds each banner as
 * its own BannerItem row, while a "slider" group collapses into a single SliderItem holding all of
 * its banners. A MultiTypeAdapter with one binder per row class renders the list. The progress bar
 * is shown at the start and hidden once the adapter is attached.
 */
package com.app.sefamerve.fragment.campaigns

import config.AppFlavor
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.fragment.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.FragmentCampaignsBinding
import campaigns.CampaignsViewModel
import kotlinx.android.synthetic.main.fragment_campaigns.*
import banner.BannerItem
import banner.SliderItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import banner.BinderFactory
import decoration.SpaceItemDecoration
import multitype.MultiTypeAdapter
import utils.PreferenceManager
import com.blankj.utilcode.util.SizeUtils

class CampaignsFragment : BaseFragment() {
  val viewModel: CampaignsViewModel by viewModel()
  lateinit var binding: FragmentCampaignsBinding
  private val items = ArrayList<Any>()
  private var adapter: MultiTypeAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_campaigns, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val activity = requireActivity()
    if (activity is MainActivity) activity.setToolbarNavigationEnabled(true)
    progressBar.visibility = View.VISIBLE

    val adjustEvent = AdjustEvent("l7r44u")
    // A missing key yields the default 0, and any id of 0 or less sends the event without a
    // CustomerId partner parameter; for example, an id of 1532 adds CustomerId = "1532".
    val customerId = PreferenceManager.getInstance().preferences.getInt(
      "SPPARAM_CUSTOMER_ID",
      0
    )
    if (customerId > 0) adjustEvent.addPartnerParameter(
      "CustomerId",
      customerId.toString()
    )
    Adjust.trackEvent(adjustEvent)

    // Firebase reporting is skipped whenever the build's IS_HMS flag is set; the Adjust event
    // above is sent in every flavor.
    if (!AppFlavor.IS_HMS) {
      Log.e("track_screen", "CampaignScreen")
      val bundle = Bundle()
      bundle.putString("screenName", "CampaignScreen")
      FirebaseAnalytics.getInstance(com.blankj.utilcode.util.Utils.getApp())
        .logEvent("screenView", bundle)
    }

    val indexResponse = App.getIndexResponse()
    // items outlives the view, so it is cleared first to keep rows from being duplicated when the
    // view is re-created.
    items.clear()
    // Group order is kept, and a group whose type is neither string adds no row. For example,
    // groups [vertical with 2 banners, slider with 3] give the rows [BannerItem, BannerItem,
    // SliderItem(3 banners)].
    indexResponse.home.campaign.banner_group.forEach { bannerGroupResponse ->
      when (bannerGroupResponse.type) {
        "vertical" -> {
          bannerGroupResponse.banners.forEach { bannerResponse ->
            val bannerItem = BannerItem(
              bannerResponse.image, bannerResponse.ratio, bannerResponse.link,
                bannerResponse
            )
            items.add(bannerItem)
          }
        }
        "slider" -> {
          // Slider banners are collected in their own list rather than in items, so the whole
          // group renders as a single row.
          val bannerItems = ArrayList<BannerItem>()
          bannerGroupResponse.banners.forEach { bannerResponse ->
            val bannerItem = BannerItem(
              bannerResponse.image, bannerResponse.ratio, bannerResponse.link, bannerResponse
            )
            bannerItems.add(bannerItem)
          }
          val sliderItem = SliderItem(
            bannerGroupResponse.title,
            bannerGroupResponse.content_ratio,
            bannerItems
          )
          items.add(sliderItem)
        }
      }
    }

    val newAdapter = MultiTypeAdapter(items)
    // One binder is registered for each of the two row classes the loop above can produce.
    val sliderBinder = BinderFactory.createSliderBinder(
      requireActivity() as MainActivity
    )
    newAdapter.binders[SliderItem::class.java] = sliderBinder
    val bannerBinder = BinderFactory.createBannerBinder(
      requireActivity() as MainActivity,
      isSearchItem = false,
      isRatio = false
    )
    newAdapter.binders[BannerItem::class.java] = bannerBinder
    campaignsRecyclerView.adapter = newAdapter
    adapter = newAdapter

    campaignsRecyclerView.addItemDecoration(
      SpaceItemDecoration(
        SizeUtils.dp2px(4f)
      )
    )
    // Hidden only after the list has been built and attached to the recycler view.
    progressBar.visibility = View.GONE
  }

  companion object {
  }
}
