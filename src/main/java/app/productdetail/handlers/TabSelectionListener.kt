package app.productdetail.handlers

import android.widget.LinearLayout
import app.tasks.ViewUtils
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.google.android.material.tabs.TabLayout

/**
 * Switches by tab position: 0 shows tab1 and hides tab2, 1 does the reverse, and other values or a null
 * tab change neither.
 */
class TabSelectionListener(private val activity: ProductDetailActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when {
            tab != null && tab.position == 0 -> {
                val detailLayout = activity.findViewById<LinearLayout>(R.id.tab1)
                ViewUtils.show(detailLayout)

                val commentLayout = activity.findViewById<LinearLayout>(R.id.tab2)
                ViewUtils.hide(commentLayout)

                activity.findViewById<LinearLayout>(R.id.tab1).requestLayout()
            }

            tab != null && tab.position == 1 -> {
                val detailLayout = activity.findViewById<LinearLayout>(R.id.tab1)
                ViewUtils.hide(detailLayout)

                val commentLayout = activity.findViewById<LinearLayout>(R.id.tab2)
                ViewUtils.show(commentLayout)

                activity.findViewById<LinearLayout>(R.id.tab2).requestLayout()
            }
        }

        // The frame is re-laid out on every selection, even when neither branch ran, so it re-measures
        // after the visibility change.
        activity.findViewById<LinearLayout>(R.id.frame).requestLayout()
    }

    /**
     * Left empty; only onTabSelected reacts to tab events.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
