/*
 * Shows the discover screen as a scrolling list of banner rows and banner sliders, filled from the
 * index data that HomeViewModel loads. onViewCreated first reports a screen view to the tracker
 * event queue, to Adjust and, outside HMS builds, to Firebase Analytics. It then builds the
 * adapter, starts observing, and requests the index, in that order. The adapter must exist before
 * the observer can call notifyDataSetChanged on the lateinit field. Each successful index result
 * is saved through App and Storage, and its discover banner groups are flattened into the items
 * list that the outer adapter renders.
 */
package com.app.sefamerve.fragment.discover

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.util.AppUtils
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.api.response.RelatedProductResponse
import com.app.sefamerve.api.response.RelatedProductResponseList
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ItemDiscoverInsiderProductBinding
import databinding.ItemRelatedProductBinding
import extensions.hide
import extensions.show
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.PreferenceManager
import config.AppFlavor
import storage.Storage
import collector.TrackerProvider
import analytics.AnalyticsHelper
import banner.BinderFactory
import banner.BannerItem
import banner.SliderItem
import home.HomeViewModel
import multitype.BindingViewHolder
import multitype.MultiTypeAdapter
import multitype.ItemBinder
import tracking.DateFormatter
import java.util.Date
import java.util.Objects

class DiscoverFragment : BaseFragment() {

    /**
     * Read once when the fragment is created, so text bound later comes from this snapshot.
     */
    private val translations: TranslationsModelResponse = App.getTranslationsResponse()
    private lateinit var adapter: MultiTypeAdapter
    /**
     * The observer clears and refills this list in place, then notifies the adapter that was built
     * over it.
     */
    private val items = ArrayList<Any>()

    val viewModel: HomeViewModel by viewModel()

    private fun initAdapter() {

        adapter = MultiTypeAdapter(items)

        val bannerBinderHeader = BinderFactory.createSliderBinder(requireActivity() as MainActivity)
        // Binders are looked up by item class, so every SliderItem row in items is drawn by the
        // slider binder.
        adapter.binders[SliderItem::class.java] = bannerBinderHeader

        val bannerBinder = BinderFactory.createBannerBinder(requireActivity() as MainActivity, false, false)
        adapter.binders[BannerItem::class.java] = bannerBinder

        val insiderBinder = ItemBinder<ItemDiscoverInsiderProductBinding>(R.layout.item_discover_insider_product)
        // On each bind, a new nested adapter is created over the row's product list, with its own
        // binder for RelatedProductResponse entries. The list is empty when the row's item or list
        // is null.
        insiderBinder.onBind = { holder: BindingViewHolder<ItemDiscoverInsiderProductBinding> ->
            val insiderItem = holder.binding.item?.list ?: ArrayList()
            holder.binding.recommendedProductsTextView.text =
                translations.product_detail_insider_recomendation_text
            val relatedProductAdapter = MultiTypeAdapter(insiderItem)
            val relatedProductBinder = ItemBinder<ItemRelatedProductBinding>(R.layout.item_related_product)
            relatedProductBinder.onBind = { holderItem: BindingViewHolder<ItemRelatedProductBinding> ->
                val product = holderItem.binding.item!!
                val binding = holderItem.binding
                Glide.with(holder.itemView)
                    .load(product.image)
                    .into(binding.imageView)

                binding.nameTextView.text = product.name
                binding.priceMarketTextView.text = product.price_market
                binding.priceTextView.text = product.price
                AppUtils.addStrikeThrough(binding.priceMarketTextView)
                binding.priceMarketTextView.visibility = View.INVISIBLE
            }
            relatedProductBinder.onClick = RelatedProductClickHandler
            relatedProductAdapter.binders[RelatedProductResponse::class.java] = relatedProductBinder

            holder.binding.recommendedProductsRecyclerView.adapter = relatedProductAdapter
            if (holder.binding.item?.list?.isNotEmpty() == true) {
                // The heading is made visible only when the list has entries; otherwise its
                // visibility is left unchanged here.
                holder.binding.recommendedProductsTextView.visibility = View.VISIBLE
                holder.binding.recommendedProductsRecyclerView.invalidate()
            }
        }
        adapter.binders[RelatedProductResponseList::class.java] = insiderBinder

        // Uses view!!, so this must run after onCreateView has returned a view, as it does from
        // onViewCreated.
        view!!.findViewById<RecyclerView>(R.id.discoverRecyclerView).adapter = adapter
    }

    private fun initObservers() {
        // Observing through viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        viewModel.indexState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // loading
                1 -> {
                    view?.let { root -> root.findViewById<ProgressBar>(R.id.progressBar).show() }
                }
                // success
                2 -> {
                    view?.let { root -> root.findViewById<ProgressBar>(R.id.progressBar).hide() }
                    val response = resource.data

                    // Only a successful response replaces the list. A failed response or null data
                    // leaves the previously shown rows in place.
                    if (response?.isSuccess == true) {
                        App.setIndexResponse(response)
                        Storage.put("SPPARAM_INDEX", response)
                        items.clear()
                        // Each "vertical" group adds one BannerItem row per banner, so 3 banners
                        // give 3 rows. A "slider" group with 3 banners adds a single SliderItem
                        // row. Groups of any other type add nothing.
                        for (group in response.home.discover.banner_group) {
                            when (group.type) {
                                "vertical" -> {
                                    for (banner in group.banners) {
                                        items.add(BannerItem(banner.image, banner.ratio, banner.link, banner))
                                    }
                                }
                                "slider" -> {
                                    // A slider group collapses into one SliderItem row that
                                    // holds all of its banners.
                                    val banners = ArrayList<BannerItem>()
                                    for (banner in group.banners) {
                                        banners.add(BannerItem(banner.image, banner.ratio, banner.link, banner))
                                    }
                                    items.add(
                                        SliderItem(
                                            group.title,
                                            group.content_ratio,
                                            banners
                                        )
                                    )
                                }
                            }
                        }
                        // The whole list is rebuilt, so the adapter is told that all rows changed
                        // rather than given single-item updates.
                        adapter.notifyDataSetChanged()
                    }
                }
                // error
                3 -> {
                    view?.let { root -> root.findViewById<ProgressBar>(R.id.progressBar).hide() }
                    // The error is logged, and then the resource's message is shown to the user.
                    LogUtils.e(resource.message, resource.error)
                    AppUtils.showResourceMessage(resource, requireActivity())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_discover, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? MainActivity)?.setToolbarNavigationEnabled(true)

        // Sends the "viewHome" event to the event tracking service
        val eventService = TrackerProvider.getEventQueue()
        // One Date supplies both the JSON timestamp and the enqueue time, so the two always match.
        val date = Date()
        Objects.requireNonNull(eventService.events)
        // homeEvent is null when building the JSON throws; the error is reported through
        // AnalyticsHelper.
        val homeEvent: JSONObject? = try {
            val json = JSONObject()
            json.put("event", "viewHome")
            json.put("timestamp", DateFormatter.format(date))
            json
        } catch (e: JSONException) {
            AnalyticsHelper.logError("Error in JSON serialisation", e)
            null
        }
        eventService.enqueue(homeEvent, date.time)

        val adjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")
        // Defaults to 0 when no customer id is stored, so only a positive id is added as a partner
        // parameter.
        val customerId = PreferenceManager.getInstance().preferences.getInt("SPPARAM_CUSTOMER_ID", 0)
        if (customerId > 0) {
            adjustEvent.addPartnerParameter("CustomerId", customerId.toString())
        }
        Adjust.trackEvent(adjustEvent)

        // The Firebase screen-view event is sent only when the build is not the HMS flavor.
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "DiscoverScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "DiscoverScreen")
            FirebaseAnalytics.getInstance(Utils.getApp())
                .logEvent("screenView", bundle)
        }

        // The adapter and observer are set up before getIndex, so a result that arrives right away
        // already has a list and adapter to fill.
        initAdapter()
        initObservers()
        viewModel.getIndex()
    }

    companion object {
        /**
         * Calls the given function with the value and returns whatever it returns.
         */
        @JvmStatic
        fun observeValue(function: (Any?) -> Unit, value: Any?) = function(value)
    }
}
