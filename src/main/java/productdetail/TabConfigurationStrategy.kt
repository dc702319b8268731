package productdetail

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The slider's page tabs carry no text: each tab is a plain page indicator.
 */
object TabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    }
}
