/*
 * Builds the navigation drawer's menu list. When the view is created, non-HMS builds first log a
 * screen-view analytics event. The left-menu entries are then read from the app's cached index
 * response, and entries that need a login are dropped for guests. The rest are shown in a
 * RecyclerView through a MultiTypeAdapter whose only registered binder handles DrawerItem rows.
 * DrawerIconBinder draws each row, and a tap opens WebViewActivity only for "webview" links.
 */
package com.app.sefamerve.fragment.drawer

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppFlavor
import databinding.ItemDrawerBinding
import databinding.FragmentDrawerBinding
import drawer.DrawerItem
import drawer.DrawerViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import multitype.BindingViewHolder
import multitype.ItemBinder
import multitype.MultiTypeAdapter
import app.tasks.ViewUtils

class DrawerFragment : BaseFragment() {
    /**
     * Keeps the adapter built in onViewCreated; inside that method a local variable of the same
     * name shadows it.
     */
    private var adapter: MultiTypeAdapter? = null
    private val viewModel: DrawerViewModel by viewModel()
    /**
     * The adapter is given this list directly, so it is cleared before each refill to keep a
     * recreated view from doubling the rows.
     */
    private val items: ArrayList<Any> = ArrayList()
    lateinit var binding: FragmentDrawerBinding

    /**
     * A single shared bind callback for every drawer row; binding.item must already be set,
     * because the !! throws otherwise.
     */
    object DrawerIconBinder : Function1<BindingViewHolder<ItemDrawerBinding>, Unit> {
        override fun invoke(bindingHolder: BindingViewHolder<ItemDrawerBinding>) {
            val binding = bindingHolder.binding
            binding.item!!.let {
                LogUtils.a("DRAWER_ICON_URL", it.iconPath)
                // Glide.with(view) ties the icon load to that row view's lifecycle.
                Glide.with(bindingHolder.itemView).load(it.iconPath).into(binding.icon)
                binding.title.text = it.name
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_drawer, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "LeftMenuScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "LeftMenuScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }
        val response = App.getIndexResponse()

        // Entries that need a login are only listed for logged-in users
        items.clear()
        // Example: with three entries of which one has require_login set, a guest sees two rows
        // and a logged-in user sees three.
        for (item in response.menus.left.menu_items) {
            if (item.require_login) {
                if (ViewUtils.isLoggedIn) {
                    val menuItemModel = DrawerItem(item.icon_path, item.name, item.link)
                    items.add(menuItemModel)
                }
            } else {
                val menuItemModel = DrawerItem(item.icon_path, item.name, item.link)
                items.add(menuItemModel)
            }
        }

        val adapter = MultiTypeAdapter(items)

        val drawerItemBinder = ItemBinder<ItemDrawerBinding>(R.layout.item_drawer)
        drawerItemBinder.onBind = DrawerIconBinder
        // A tap on a row whose link type is anything other than "webview" does nothing.
        drawerItemBinder.onClick = { holder ->
            val item = holder.binding.item!!
            if (item.link.type == "webview") {
                WebViewActivity.start(requireContext(), item.link.path, false)
            }
        }
        // Binders are looked up by element class, and every element this file adds is a
        // DrawerItem.
        adapter.binders[DrawerItem::class.java] = drawerItemBinder

        requireView().findViewById<RecyclerView>(R.id.drawerRecyclerView).adapter = adapter
        this.adapter = adapter
        // HMS builds append "-hms", which gives "v10.1.8-hms".
        val version = if (AppFlavor.IS_HMS) ""+"v10.1.8"+"-hms" else "v10.1.8"
        // The ?. skips the assignment when the layout has no versionTextView.
        requireView().findViewById<TextView>(R.id.versionTextView)?.text = version
    }

}
