/*
 * Shows a detail screen for the URL handed over by the start helpers. onCreate goes full screen,
 * binds the layout to CombineDetailViewModel and watches its detail list, add-to-cart result and
 * error message. It then wraps one shared items list in a MultiTypeAdapter and only then calls
 * loadDetail. Each delivered list replaces the rows, and a finished add-to-cart triggers a
 * refresh. A cart button press sets isNeedRefresh, which onResume uses to refresh once.
 */
package com.app.sefamerve.activity.combinedetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CombineModelResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.blankj.utilcode.util.LogUtils
import databinding.ActivityCombinedetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseActivity
import multitype.ItemBinder
import multitype.MultiTypeAdapter
import combinedetail.BottomButtonsItem
import combinedetail.CombineDetailViewModel
import com.blankj.utilcode.util.BarUtils

class CombineDetailActivity : BaseActivity() {
    companion object {
        private const val PARAM_URL = "PARAM_URL"
        private const val TAG_STATUS_BAR = "TAG_STATUS_BAR"
        private const val TAG_OFFSET = "TAG_OFFSET"
        /**
         * Key under which the offset view keeps a Boolean saying its top margin still includes the
         * status bar height.
         */
        private const val TAG_OFFSET_KEY = -123

        /**
         * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
         */
        fun Context.start(url: String) {
            val starter = Intent(this, CombineDetailActivity::class.java)
                .putExtra(PARAM_URL, url)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(starter)
        }

        /** The same start for callers that pass the Context as an argument. */
        @JvmName("startFrom")
        fun start(context: Context, url: String) = context.start(url)
    }

    val viewModel: CombineDetailViewModel by viewModel()
    @JvmField
    var isNeedRefresh = false
    @JvmField
    val translations: TranslationsModelResponse = App.getTranslationsResponse()
    private lateinit var url: String
    private val items = ArrayList<Any>()
    private var adapter: MultiTypeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full screen: hide the status bar view and pull the offset view up by the status bar height
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            (decorView as ViewGroup).findViewWithTag<View>(TAG_STATUS_BAR)
                ?.let {
                    it.visibility = View.GONE
                }
            decorView.findViewWithTag<View>(TAG_OFFSET)
                ?.let {
                    val tag = it.getTag(TAG_OFFSET_KEY)
                    if (tag != null && tag as Boolean) {
                        val params = it.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin - BarUtils.getStatusBarHeight(),
                            params.rightMargin,
                            params.bottomMargin
                        )
                        it.setTag(TAG_OFFSET_KEY, false)
                    }
                }
        }

        // The content view has to be set before the findViewById lookups below, or they find
        // nothing.
        DataBindingUtil.setContentView<ActivityCombinedetailBinding>(this, R.layout.activity_combinedetail).apply {
            viewModel = this@CombineDetailActivity.viewModel
        }.executePendingBindings()

        // start always puts PARAM_URL, but a launch without these extras throws
        // NullPointerException here.
        val extra = intent.extras!!
        url = extra.getString(PARAM_URL)!!
        LogUtils.d("COMBINE_DETAIL_URL", url)

        // Each delivered list replaces the rows shown, so a refresh does not show the outfit twice.
        viewModel.combineDetail.observe(this) { data ->
            items.clear()
            for (item in data) {
                items.add(item)
                adapter?.notifyDataSetChanged()
            }
        }

        // The result value is ignored; any delivery reloads the detail through refresh.
        viewModel.addToCartResult.observe(this) {
            viewModel.refresh()
        }

        viewModel.errorMessage.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        findViewById<ImageView>(R.id.backButton)?.setOnClickListener {
            onBackPressed()
        }

        // The press does not navigate here; it only marks that the next onResume should refresh.
        findViewById<ImageView>(R.id.cartButton)?.setOnClickListener {
            isNeedRefresh = true
        }

        // Rows are matched to a layout by their runtime class, so the view model's list should
        // hold only BottomButtonsItem and CombineModelResponse objects.
        adapter = MultiTypeAdapter(items).apply {
            binders[BottomButtonsItem::class.java] = ItemBinder<Any>(
                R.layout.item_combinedetail_bottom_buttons
            ).apply {
                onBind = { }
            }
            binders[CombineModelResponse::class.java] = ItemBinder<Any>(
                R.layout.item_combinedetail_viewpager_holder
            ).apply {
                onBind = { }
            }
        }.also {
            // Throws NullPointerException if the layout has no combineDetailRecyclerView.
            findViewById<RecyclerView>(R.id.combineDetailRecyclerView)!!.adapter = it
        }

        // Loading starts last, after the observers and the adapter exist, so the first result can
        // be shown.
        viewModel.loadDetail(url)
    }

    override fun onResume() {
        super.onResume()

        // isNeedRefresh is reset here, so a cart button press refreshes the next resume only.
        if (isNeedRefresh) {
            isNeedRefresh = false
            viewModel.refresh()
        }
    }

    // Adds a single unit of the given product to the cart
    fun addToCart(productId: Int, variantId: Int, combineId: Int?) {
        // The quantity is fixed at one. combineId is passed through as given, including null.
        viewModel.addToCart(productId, 1, variantId, combineId)
    }
}
