package loginandregister

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.sefamerve.fragment.login.LoginFragment
import com.app.sefamerve.fragment.register.RegisterFragment

/**
 * The login and register screen's two pages: login at position 0, register at 1, as the tab
 * titles are given.
 */
class LoginAndRegisterPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) LoginFragment() else RegisterFragment()
}
