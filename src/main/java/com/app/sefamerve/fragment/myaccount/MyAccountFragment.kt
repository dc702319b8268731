/*
 * Shows the account menu and runs the account refresh and logout flows. onViewCreated calls init,
 * which logs analytics, sets the version label and registers observers on the view model's
 * loginState and logoutState. onResume then launches refreshAccountAction into loginState. Only
 * that observer's SUCCESS branch builds the menu through initItems, so the list fills after a
 * refresh succeeds and is rebuilt on every successful resume. Rows with a "rest_trigger" link feed
 * logoutState instead, and both observers toggle the same progressBar.
 */
package com.app.sefamerve.fragment.myaccount

import account.AccountViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.AppUtils
import androidx.recyclerview.widget.RecyclerView
import storage.Storage
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.TestActivity
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.response.MenuItemResponse
import com.app.sefamerve.fragment.BaseFragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppFlavor
import databinding.ItemMyaccountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.PreferenceManager
import multitype.BindingViewHolder
import multitype.ItemBinder
import multitype.MultiTypeAdapter
import resource.ResourceState
import app.tasks.ViewUtils

class MyAccountFragment : BaseFragment() {
    /**
     * Replaced by a new adapter each time initItems runs.
     */
    private var adapter: MultiTypeAdapter? = null
    val viewModel: AccountViewModel by viewModel()
    /**
     * Holds the account menu entries exactly as they appear in the index response; each refill
     * clears it first, so repeated refreshes do not duplicate rows.
     */
    private val items = ArrayList<MenuItemResponse>()

    /**
     * Called from onViewCreated, so requireView and viewLifecycleOwner are both available here.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "AccountMenuScreen")
            val bundle = Bundle()
            bundle.putString("screenName", "AccountMenuScreen")
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }
        val versionName = if (AppFlavor.IS_HMS) ""+"v10.1.8"+"-hms" else "v10.1.8"
        requireView().findViewById<TextView>(R.id.versionTextView)?.text = versionName
        // Observers are registered during view creation, before onResume launches its first
        // refresh request.
        initObservers()
    }

    /**
     * Sets each row's title to its name followed by a space and one fixed character.
     */
    object AccountItemBinder : (BindingViewHolder<ItemMyaccountBinding>) -> Unit {
        override fun invoke(bindingHolder: BindingViewHolder<ItemMyaccountBinding>) {
            val binding = bindingHolder.binding
            binding.item!!.let {
                binding.title.text =it.name+" \uf138"
            }
        }
    }

    /**
     * Called only from the loginState SUCCESS branch, so the menu stays empty until an account
     * refresh succeeds.
     */
    private fun initItems() {
        val response = App.getIndexResponse()
        items.clear()
        for (item in response.menus.account.menu_items) {
            items.add(item)
        }

        val adapter = MultiTypeAdapter(items)

        val myAccountItemBinder = ItemBinder<ItemMyaccountBinding>(R.layout.item_myaccount)
        myAccountItemBinder.onBind = AccountItemBinder
        // "rest_trigger" links run restTriggerAction through logoutState, so the logoutState
        // observer handles the result. All other links go to AppUtils.handleLinkResponse with the activity and the
        // tapped row's view id.
        myAccountItemBinder.onClick = { holder ->
            val item = holder.binding.item!!
            if (item.link.type == "rest_trigger") {
                AppUtils.launchRequest(viewModel.logoutState, viewModel.restTriggerAction)
            } else {
               AppUtils.handleLinkResponse(item.link,
                        requireActivity() as MainActivity, holder.itemView.id)
            }
        }
        // Binders are looked up by element class, and every element here is a MenuItemResponse.
        adapter.binders[MenuItemResponse::class.java] = myAccountItemBinder

        val myAccountRecyclerView = requireView().findViewById<RecyclerView>(R.id.myAccountRecyclerView)
        myAccountRecyclerView.adapter = adapter
        this.adapter = adapter
    }

    companion object {
        /** The login and logout observers' handlers for the kind classes: they pass the value on. */
        @JvmStatic
        fun dispatchLoginObserver(function: (Any?) -> Unit, value: Any?) = function(value)

        @JvmStatic
        fun dispatchLogoutObserver(function: (Any?) -> Unit, value: Any?) = function(value)
    }

    /**
     * Both observers share the same progressBar: LOADING shows it, while SUCCESS and ERROR hide
     * it.
     */
    private fun initObservers() {
        viewModel.loginState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceState.Status.LOADING,
                -> {
                    // requireView throws when there is no view, so the spinner is touched only
                    // while a view exists.
                    if (view != null) {
                        ViewUtils.show(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                }
                ResourceState.Status.SUCCESS,
                -> {
                    if (view != null) {
                        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                    it.data.run {
                        LogUtils.d("isLoggedIn", this?.isSuccess())
                        LogUtils.d("isLoggedIn", this)
                        // On success the customer_id is saved to preferences and customer_info is
                        // stored under "LOGIN_RESPONSE". The Emarsys contact is then synced, and
                        // only after that is the menu built.
                        if (this?.isSuccess() == true) {

                            PreferenceManager.getInstance().putInt(
                                "SPPARAM_CUSTOMER_ID",
                                this.customer_id
                            )
                            Storage.put("LOGIN_RESPONSE", customer_info)
                            App.getInstance().syncEmarsysContact()
                            initItems()

                        } else {
                            // Not logged in: restart the main screen and open the login screen
                            Storage.put("LOGIN_RESPONSE",  this?.customer_info)

                            ActivityUtils.startActivity(MainActivity::class.java)
                            (requireActivity() as MainActivity).finish()
                            ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
                        }

                    }
                }
                // Errors hide the spinner, log the tag and message, and show the resource message
                // to the user.
                ResourceState.Status.ERROR, -> {
                    if (view != null) {
                        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                    LogUtils.e(it.tag,it.message)
                    AppUtils.showResourceMessage(it, requireActivity())
                }
            }
        })

        // Receives the result of the "rest_trigger" request launched from a menu row tap.
        viewModel.logoutState.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                ResourceState.Status.LOADING,
                -> {
                    if (view != null) {
                        ViewUtils.show(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                }
                ResourceState.Status.SUCCESS ,
                -> {
                    if (view != null) {
                        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                    it.data.run {
                        // Only a successful result sets the three preference flags to true and
                        // clears ViewUtils.isLoggedIn. The drawer reads that flag, so login-only
                        // entries are hidden the next time it is built. A failed or null result
                        // only hides the spinner.
                        if (this?.isSuccess() == true) {
                            PreferenceManager.getInstance().putBoolean(
                                    "firstopenFilter",
                                    true
                            )
                            PreferenceManager.getInstance().putBoolean(
                                    "firstopenFilterFavorite",
                                    true
                            )
                            PreferenceManager.getInstance().putBoolean(
                                    "IS_FAVORITE",
                                    true
                            )
                            ViewUtils.isLoggedIn = false
                            // Starts a fresh MainActivity and finishes the current one.
                            ActivityUtils.startActivity(MainActivity::class.java)
                            (requireActivity() as MainActivity).finish()
                        }
                    }
                }
                ResourceState.Status.ERROR,  -> {
                    if (view != null) {
                        ViewUtils.hide(requireView().findViewById<ProgressBar>(R.id.progressBar))
                    }
                    LogUtils.e(it.tag,it.message)
                    AppUtils.showResourceMessage(it, requireActivity())
                }
            }
        })
    }
    /**
     * Runs on every resume, so each return to this screen refreshes the account and, on success,
     * rebuilds the menu.
     */
    override fun onResume() {
        super.onResume()
        LogUtils.d("sadasdasdasd", "OnResume")
        AppUtils.launchRequest(viewModel.loginState, viewModel.refreshAccountAction)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        (requireActivity() as? MainActivity)?.toolbarReset(true)
        val model = requireView().findViewById<TextView>(R.id.versionTextView)
        // Tapping the version label opens TestActivity.
        model.setOnClickListener{
            ActivityUtils.startActivity(TestActivity::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_myaccount, container, false)
    }
}
