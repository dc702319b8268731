/*
 * Shows the detail page of one product, identified by the URL its launching intent carries under
 * "PARAM_URL". onCreate inflates the layout, hooks five view-model LiveData streams to handler
 * objects, sets up the toolbar, translated labels and click listeners, and gives six lists a
 * MultiTypeAdapter each. Only then does it start the product fetch. The handlers are given the
 * activity itself, so its public lists, flags, product field and bind() are the state they share
 * with it. onResume can reload through the view model. addToCart checks stock and size selection
 * before addProductToCart sends a request.
 */
package com.app.sefamerve.activity.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.util.AppUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.productdetail.handlers.AddToCartObserver
import app.productdetail.handlers.BodySizeBinder
import app.productdetail.handlers.CartCountObserver
import app.productdetail.handlers.CommentBinder
import app.productdetail.handlers.FavoriteStateObserver
import app.productdetail.handlers.FavoriteToggleObserver
import app.productdetail.handlers.ImageBinder
import app.productdetail.handlers.MultiCallback
import app.productdetail.handlers.PlainRelatedProductBinder
import app.productdetail.handlers.ProductDetailButtonListener
import app.productdetail.handlers.ProductDetailObserver
import app.productdetail.handlers.ProductDetailViewModel
import app.productdetail.handlers.RelatedProductBinder
import app.productdetail.handlers.RelatedProductClickListener
import app.productdetail.handlers.RelatedProductOpenListener
import app.productdetail.handlers.SimilarProductBinder
import app.productdetail.handlers.SimilarProductClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.CommentResponse
import com.app.sefamerve.api.response.ImageResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.app.sefamerve.api.response.OptionValueResponse
import com.app.sefamerve.api.response.ProductModelResponse
import com.app.sefamerve.api.response.RelatedProductResponse
import com.app.sefamerve.api.response.SimilarProduct
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ActivityProductdetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.ActionClickListener
import app.ui.ActivityLiveDataObserver
import app.ui.FunctionObserver
import app.ui.NavigationClickListener
import app.ui.ScreenLiveDataObserver
import base.BaseActivity
import listeners.ActivityClickListener
import listeners.LiveDataObserver
import listeners.ObserverDispatcher
import listeners.SwitchClickListener
import multitype.ItemBinder
import multitype.MultiTypeAdapter
import productdetail.ShareClickListener
import productdetail.TabConfigurationStrategy
import utils.PreferenceManager
import productdetail.BuyNowClickListener

class ProductDetailActivity : BaseActivity() {

    val viewModel: ProductDetailViewModel by viewModel()

    @JvmField
    var shouldReload: Boolean = false
    /**
     * Assigned in onCreate only when the intent has extras; an extras bundle without "PARAM_URL"
     * gives an empty string. The fetch at the end of onCreate reads it, so it must be set by then.
     */
    lateinit var url: String

    /**
     * Read once when the activity is constructed, so a later reassignment of
     * App.getTranslationsResponse() does not reach this screen.
     */
    @JvmField
    val translations: TranslationsModelResponse = App.getTranslationsResponse()

    /* slider */
    val images = arrayListOf<ImageResponse>()
    /**
     * This and the other lateinit adapters are assigned in onCreate, so they must not be used
     * before it runs.
     */
    lateinit var sliderImageAdapter: MultiTypeAdapter

    /* body size and measure */
    val optionValues = arrayListOf<OptionValueResponse>()
    lateinit var bodySizeAdapter: MultiTypeAdapter


    /* color options */
    val similarProducts = arrayListOf<SimilarProduct>()
    lateinit var colorAdapter: MultiTypeAdapter


    /* related products */
    val relatedProducts = arrayListOf<RelatedProductResponse>()
    lateinit var relatedAdapter: MultiTypeAdapter

    /* recommended products */
    val recommendedProducts = arrayListOf<RelatedProductResponse>()

    /* comments */
    val comments = arrayListOf<CommentResponse>()
    lateinit var commentsAdapter: MultiTypeAdapter

    /**
     * Stays null until something outside this class assigns it; while it is null, addToCart and
     * addProductToCart do nothing.
     */
    @JvmField
    var product: ProductModelResponse? = null

    @JvmField
    var isFavoriteChecked: Boolean = false
    @JvmField
    var isBasketChecked = false;
    val modelSizes = arrayListOf<ModelSizesAttributeResponse>()
    val attributes = arrayListOf<AttributeResponse>()

    /**
     * The companion is named ProductDetailLauncher, so it can also be referred to by that type
     * name.
     */
    companion object ProductDetailLauncher {

        // Java callers reach the companion as ProductDetailActivity.launcher.
        @JvmField
        val launcher: ProductDetailLauncher = this

        /** The same start for callers that pass the Context as an argument. */
        fun start(context: Context, url: String) = context.openProductDetail(url)

        // Writes the URL under the same "PARAM_URL" key that onCreate reads.
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the application,
        // start the screen.
        fun Context.openProductDetail(url: String) {
            val intent = Intent(this, ProductDetailActivity::class.java)
            intent.putExtra("PARAM_URL", url)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Picks the in-favorite drawable when checked is true and the add-favorite one otherwise.
        // It finds the button through the activity's own bind cache, and does nothing if the
        // layout lacks favoritesButton.
        @JvmStatic
        fun setFavoriteIcon(activity: ProductDetailActivity, checked: Boolean) {
            if (checked) {
                activity.bind<ImageView>(R.id.favoritesButton)?.setBackgroundResource(R.drawable.ic_in_favorite)
            } else {
                activity.bind<ImageView>(R.id.favoritesButton)?.setBackgroundResource(R.drawable.ic_add_favorite)
            }
        }
    }

    var viewCache = mutableMapOf<Int, View?>()

    // Finds a view by id and caches it once it has been found.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> bind(@IdRes res: Int): T? {
        var view = viewCache[res]
        if (view == null) {
            view = findViewById<View>(res)
            if (view != null) {
                viewCache[res] = view
            }
        }
        return view as T?
    }


    /**
     * Only logs: the new intent's extras are not read, so url and the loaded product stay as they
     * were.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("ProductDetailActivity", "onNewIntent")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before any bind() call, because the lookups only find views after the layout
        // is inflated.
        val binding: ActivityProductdetailBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_productdetail
        )

        binding.viewModel = viewModel
        binding.executePendingBindings()

        val bundle = intent.extras

        if (null != bundle) {
            url = bundle.getString("PARAM_URL") ?: ""
            App.userToken = url
            LogUtils.d("PARAM_URL", url)
        }

        // Each LiveData is wrapped in a handler built with this activity and a number. Because the
        // activity is the lifecycle owner, values are delivered only while it is started, and the
        // observers are removed when it is destroyed.
        viewModel.productLiveData.observe(this, ActivityLiveDataObserver(ProductDetailObserver(this), 1))
        viewModel.favoriteLiveData.observe(this, ScreenLiveDataObserver(FavoriteStateObserver(this), 2))
        viewModel.favoriteToggleLiveData.observe(this, FunctionObserver(FavoriteToggleObserver(this), 3))
        viewModel.addToCartLiveData.observe(this, ObserverDispatcher(AddToCartObserver(this), 3))
        viewModel.cartCountLiveData.observe(this, LiveDataObserver(CartCountObserver(this), 1))

        // The non-null assertion makes a layout without a toolbar fail here with a
        // NullPointerException.
        val toolbar = bind<Toolbar>(R.id.toolbar)!!
        AppUtils.setToolbarNavIcon(toolbar, false)
        toolbar.setTitle("")
        toolbar.inflateMenu(R.menu.toolbar_menu)
        toolbar.setNavigationOnClickListener (ProductDetailButtonListener(this, 0))
        toolbar.setOnMenuItemClickListener(MultiCallback(this, 0))


        // All labels come from the translations captured when the activity was constructed.
        bind<TextView>(R.id.productSoldOutTextView)?.setText(translations.common_product_soldout_text)
        bind<TextView>(R.id.sizeTextView)?.setText(translations.product_detail_model_sizes_text)
        bind<TextView>(R.id.bodyAndMeasureTextView)?.setText(translations.product_detail_size_chart_btn)
        bind<TextView>(R.id.colorOptionsTextView)?.setText(translations.product_detail_color_options_text)
        bind<Button>(R.id.buyNowButton)?.setText(translations.product_detail_checkout_btn)
        bind<TextView>(R.id.sizeButton)?.setText(translations.product_detail_size_btn)
        bind<TextView>(R.id.colorButton)?.setText(translations.product_detail_color_btn)
        bind<TextView>(R.id.addToCartButton)?.setText(translations.product_detail_add_to_chart_btn)

        bind<TextView>(R.id.addToCartButton)?.setOnClickListener (SwitchClickListener(this, 2))

        bind<Button>(R.id.buyNowButton)?.setOnClickListener(BuyNowClickListener(this, 1))
        bind<ImageView>(R.id.shareButton)?.setOnClickListener(ShareClickListener(this, 1))
        bind<ImageView>(R.id.favoritesButton)?.setOnClickListener(NavigationClickListener(this, 1))
        bind<TextView>(R.id.bodyAndMeasureTextView)?.setOnClickListener(ActionClickListener(this, 3))
        bind<TextView>(R.id.sizeButton)?.setOnClickListener(ProductDetailButtonListener(this, 1))
        bind<TextView>(R.id.colorButton)?.setOnClickListener(ActivityClickListener(this, 2))

        /* slider */
        sliderImageAdapter = MultiTypeAdapter(images)
        val imageItemBinder = ItemBinder<ImageResponse>(R.layout.item_viewpager_product_detail)
        imageItemBinder.onBind = ImageBinder
        sliderImageAdapter.binders.put(ImageResponse::class.java, imageItemBinder)

        val pager = bind<ViewPager2>(R.id.productDetailViewPager2)!!
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        pager.setAdapter(sliderImageAdapter)

        // TabLayoutMediator needs the pager to have an adapter when attach() runs, so this line
        // must stay after setAdapter.
        TabLayoutMediator(bind<TabLayout>(R.id.tabLayout)!!, pager, TabConfigurationStrategy).attach()

        /* body size measure */
        bodySizeAdapter = MultiTypeAdapter(optionValues)
        val bodySizeItemBinder = ItemBinder<OptionValueResponse>(R.layout.item_bodysize)
        bodySizeItemBinder.onBind = BodySizeBinder(this)
        bodySizeAdapter.binders.put(OptionValueResponse::class.java, bodySizeItemBinder)

        // The FlexboxLayoutManager is set after the adapter; the list is laid out once both are
        // present.
        bind<RecyclerView>(R.id.bodyAndMeasureRecyclerView)!!.setAdapter(bodySizeAdapter)
        val manager = FlexboxLayoutManager(this)
        manager.setFlexDirection(0)
        manager.setJustifyContent(JustifyContent.FLEX_START)
        bind<RecyclerView>(R.id.bodyAndMeasureRecyclerView)!!.setLayoutManager(manager)


        /* color options */
        colorAdapter = MultiTypeAdapter(similarProducts)
        val colorItemBinder = ItemBinder<SimilarProduct>(R.layout.item_coloroptions)
        colorItemBinder.onBind = SimilarProductBinder
        colorItemBinder.onClick = SimilarProductClickListener(this)
        colorAdapter.binders.put(SimilarProduct::class.java, colorItemBinder)

        bind<RecyclerView>(R.id.colorOptionsRecyclerView)!!.setAdapter(colorAdapter)

        /* related product */

        bind<TextView>(R.id.relatedProductsTextView)?.setText(translations.product_detail_related_text)
        // The related and recommended lists use the same item layout and item class, but each has
        // its own binder and click listener.
        relatedAdapter = MultiTypeAdapter(relatedProducts)
        val relatedItemBinder = ItemBinder<RelatedProductResponse>(R.layout.item_related_product)
        relatedItemBinder.onBind = PlainRelatedProductBinder
        relatedItemBinder.onClick = RelatedProductOpenListener(this)
        relatedAdapter.binders.put(RelatedProductResponse::class.java, relatedItemBinder)

        bind<RecyclerView>(R.id.relatedProductsRecyclerView)!!.setAdapter(relatedAdapter)

        /* recommended product */

        bind<TextView>(R.id.recommendedProductsTextView)?.setText(translations.product_detail_insider_recomendation_text)
        // Kept only as a local, so after onCreate the RecyclerView is the only holder of this
        // adapter.
        val recommendedAdapter = MultiTypeAdapter(recommendedProducts)
        val recommendedItemBinder = ItemBinder<RelatedProductResponse>(R.layout.item_related_product)
        recommendedItemBinder.onBind = RelatedProductBinder
        recommendedItemBinder.onClick = RelatedProductClickListener(this)
        recommendedAdapter.binders.put(RelatedProductResponse::class.java, recommendedItemBinder)

        bind<RecyclerView>(R.id.recommendedProductsRecyclerView)!!.setAdapter(recommendedAdapter)

        /* comments */
        commentsAdapter = MultiTypeAdapter(comments)
        val commentItemBinder = ItemBinder<CommentResponse>(R.layout.item_comment)
        commentItemBinder.onBind = CommentBinder
        commentsAdapter.binders.put(CommentResponse::class.java, commentItemBinder)

        bind<RecyclerView>(R.id.commentsRecyclerView)!!.setAdapter(commentsAdapter)


        /* start the flow */
        AppUtils.launchRequest(viewModel.productLiveData, viewModel.fetchProductDetail(url))

    }

    override fun onResume() {
        super.onResume()

        // The "openbasket" preference is used as a one-time signal: it is reset to false at once,
        // so only the next resume reloads.
        if (PreferenceManager.getInstance().preferences.getBoolean("openbasket", false)) {
            PreferenceManager.getInstance().putBoolean("openbasket", false)
            LogUtils.d("testtesttest", "onresume")

            viewModel.reload()
            // Clearing shouldReload here stops the check below from reloading a second time. If
            // both are true, there is one reload and shouldReload ends false. If only shouldReload
            // is true, every resume reloads until something clears it.
            shouldReload = false;
        }

        if (shouldReload) {
            viewModel.reload()
        }
    }

    /**
     * Does nothing when product is null or instock is not true, and a null instock counts as not
     * in stock.
     */
    fun addToCart() {
        product?.let { nonNullProduct ->
            if (nonNullProduct.instock == true) {

                // A product with option values needs one of them selected. With none selected, the
                // page scrolls to the size list and a dialog is shown instead of sending a
                // request. A product without options is added with a null option value id.
                if (optionValues.isNotEmpty()) {
                    val selectedOption = optionValues.firstOrNull { it._isSelected }

                    if (selectedOption == null) {
                        scrollToBodySize()
                        MaterialDialog(this).apply {
                            title(text = translations.product_detail_add_to_chart_btn)
                            message(text = translations.cart_add_error_msg)
                            positiveButton(R.string.okay)
                        }.show()
                    } else {
                        addProductToCart(selectedOption.product_option_value_id)
                    }
                } else addProductToCart(null)
            }
        }
    }

    /**
     * Always asks for quantity 1. A product whose options are null is sent with productOptionId
     * -1.
     */
    fun addProductToCart(productOptionValueId: Int?) {
        product?.let { nonNullProduct ->
            AppUtils.launchRequest(
                viewModel.addToCartLiveData,
                viewModel.addToCartRequest(
                    productId = nonNullProduct.product_id,
                    quantity = 1,
                    productOptionId = nonNullProduct.options?.product_option_id ?: -1,
                    productOptionValueId = productOptionValueId
                )
            )
        }
    }

    // Scrolls the page so that the body size list comes into view.
    fun scrollToBodySize() {
        // The target is the absolute gap between the ScrollView height and the bottom of the size
        // list, which is measured inside its parent. For example, height 1200 and bottom 1800 give
        // 600. The non-null assertions need both views to be in the layout.
        val maxScroll = Math.abs(bind<ScrollView>(R.id.scrollView)!!.height - bind<RecyclerView>(R.id.bodyAndMeasureRecyclerView)!!.bottom)
        LogUtils.d("SCROLL_SIZE", maxScroll)
        // Comes from the cache that the lookup above just filled.
        val scrollView = bind<ScrollView>(R.id.scrollView)
        scrollView?.smoothScrollTo(0, maxScroll)
    }

}
