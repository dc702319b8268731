/*
 * Hosts the app's main screen: a navigation graph shown through a bottom bar and a toolbar, a
 * search field with a suggestion list, and image search. Data from MainViewModel reaches the
 * screen through LiveData observers: suggestion results fill autoCompleteItems, which backs the
 * list adapter, and login results set needsRefresh, which onResume turns into a cart fetch. A push
 * event puts a target into restartIntent's extras and restarts the activity. handleIntent then
 * turns those extras into a navigation or a detail screen, and afterwards empties the intent so
 * the target is not opened twice. onCreate must run first, because it sets the companion instance,
 * navController and the adapter that the other methods use.
 */
package com.app.sefamerve

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import app.util.AppUtils
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.response.InsightResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.app.sefamerve.utils.push.Ems
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import extensions.hide
import extensions.show
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.FirebaseAnalytics
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import kotlinx.android.synthetic.main.activity_main.*
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import multitype.MultiTypeAdapter
import multitype.ItemBinder
import base.BaseActivity
import config.AppFlavor
import app.ui.ActionClickListener
import app.ui.AutoCompleteResultObserver
import app.ui.CartResultObserver
import app.ui.EnableDelayCoroutine
import app.ui.FragmentLiveDataObserver
import app.ui.ImageSearchResultObserver
import app.ui.InsightHolderBinder
import app.ui.LoginResultObserver
import app.ui.MainMenuListener
import app.ui.MainViewModel
import app.ui.NavigationClickListener
import app.ui.OptionClickListener
import app.ui.SearchEditorActionListener
import app.ui.SearchTextCollector
import androidx.lifecycle.lifecycleScope

class MainActivity : BaseActivity(), NavController.OnDestinationChangedListener {
    companion object {
        /**
         * Holds the most recently created MainActivity. getInstance throws if it is called before
         * any onCreate has assigned it.
         */
        private lateinit var instance: MainActivity
        fun getInstance(): MainActivity {
            return instance
        }
    }
    private lateinit var navController: NavController

    /**
     * The Koin-provided view model. It is created lazily on first access and shared by every
     * observer registered in onCreate.
     */
    val viewModel: MainViewModel by viewModel()
    /**
     * Set after each login result. While it is true, every onResume fetches the cart again. The
     * openbasket branch in onResume resets it, which skips the second fetch in that same call.
     */
    @JvmField var needsRefresh = false
    private lateinit var autoCompleteAdapter: MultiTypeAdapter
    /**
     * Backs autoCompleteAdapter directly. It is changed in place by the result observer and by
     * clearSearch, and the change appears on screen only after updateAutoCompleteVisibility calls
     * notifyDataSetChanged.
     */
    @JvmField val autoCompleteItems = mutableListOf<InsightResponse>()
    /**
     * Read once when the activity object is built. onCreate uses it only to decide whether the
     * image search button is shown.
     */
    private val settings = App.getSettingsResponse()
    @JvmField val translations = App.getTranslationsResponse()
    @JvmField var toolbarNavigationEnabled = true
    /**
     * Becomes true when the search bar is tapped. Back press reads it to leave search instead of
     * going back normally.
     */
    @JvmField var searchActive = false
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * The picker is built the first time value is read. onActivityResult reads it to receive the
     * chosen images.
     */
    val imagePicker = lazy { EasyImage.Builder(this).build() }
    // Relaunches this activity with the target of a push notification
    private val restartIntent by lazy { Intent(this,MainActivity::class.java)}

    /**
     * Toggles every item of the bottom menu, from index 0 to size-1. Items stay visible; only
     * their clickability changes.
     */
    fun setBottomNavigationEnabled(enabled: Boolean) {
        val menu = bottomNavigation.menu
        for (position in 0 until menu.size())
            menu.getItem(position).isEnabled = enabled

    }

    /**
     * Stores the flag on the activity and passes the same value to AppUtils.setToolbarNavIcon, so
     * the stored state and the toolbar icon are changed together.
     */
    fun toolbarReset(enabled: Boolean) {
        this.toolbarNavigationEnabled = enabled
        AppUtils.setToolbarNavIcon(toolbar, enabled)
    }

    fun setToolbarNavigationEnabled(enabled: Boolean) = toolbarReset(enabled)

    /**
     * Exposes the private controller. It is only usable after onCreate, because navController is
     * lateinit.
     */
    fun getNavController2() = navController

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val bottomNavigation = this.bottomNavigation as BottomNavigationView
        // The suggestion screen hides the bottom bar entirely. Every other destination shows it
        // again.
        if (destination.id == R.id.autoCompleteFragment) {
            bottomNavigation.visibility = View.GONE

        } else
            bottomNavigation.visibility = View.VISIBLE
        // Each destination change disables all bottom items. They are re-enabled 350 ms later.
        setBottomNavigationEnabled(false)
        lifecycleScope.launch { EnableDelayCoroutine(this@MainActivity).execute() }
        // Dispatchers.Main posts clearSearch, so it runs after this listener returns.
        // The search screen keeps the field that the tap on the search bar enabled.
        if (destination.id != R.id.autoCompleteFragment) GlobalScope.launch(Dispatchers.Main) {
            clearSearch()
        }
    }

    /**
     * Handles back in a fixed order: first an open drawer is closed, then an active search is
     * left, and only otherwise does the default back run.
     */
    override fun onBackPressed() {

        val drawerLayout = this.drawerLayout as DrawerLayout
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START)
        else if (searchActive) {
            searchActive = false
            clearSearchText()
            clearSearch()
            // Search leaves through popBackStack here, not through super, so the activity is never
            // finished while search is open.
            navController.popBackStack()
            KeyboardUtils.hideSoftInput(this)

        }
        else
        {
            super.onBackPressed()

            // Runs after the default back, so the search text is cleared even when super only
            // popped a fragment.
            clearSearchText()

        }
    }

    /**
     * Shows the list when it has items and logs a Firebase screen event for each non-empty update,
     * except on HMS builds. The adapter is notified in both cases. It needs autoCompleteAdapter to
     * be assigned already: the destination listener that reaches it through clearSearch is
     * registered only after the adapter is set.
     */
    fun updateAutoCompleteVisibility() {
        if (autoCompleteItems.isNotEmpty())
        {
            autoCompleteRecyclerView.show()
            if (!AppFlavor.IS_HMS)
            {
                Log.e("track_screen", "SearchScreen")
                val bundle = Bundle()
                bundle.putString("screenName", "SearchScreen")
                FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
            }
        }
        else
            autoCompleteRecyclerView.hide()
        autoCompleteAdapter.notifyDataSetChanged()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The new intent goes straight to handleIntent, so a target delivered to a running
        // instance opens the same way as one delivered at launch.
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Assigned before any other setup, so code reached from later steps of onCreate can
        // already use getInstance.
        instance = this

        val host: NavHostFragment = supportFragmentManager
            .findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = host.navController

        val navView: BottomNavigationView = findViewById(R.id.bottomNavigation)


        navView.setupWithNavController(
        navController
        )


        // Lists the five top-level destinations. On these, setupActionBarWithNavController shows
        // no Up arrow.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.frag1, R.id.frag2,R.id.frag3,R.id.frag4,R.id.frag5)
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        val toolbar = this.toolbar as Toolbar
        toolbarReset(true)
        toolbar.title = ""
        toolbar.inflateMenu(R.menu.toolbar_menu)

        // This listener replaces Up handling: the navigation icon opens or closes the drawer, and
        // goes back while toolbar navigation is off.
        toolbar.setNavigationOnClickListener {
            NavigationClickListener(this, 0).onClick(it)
        }

        // MainMenuListener runs first. The lambda then returns the result of
        // onNavDestinationSelected, which is true only when the item's id matches a destination,
        // and that value tells the toolbar whether the click was consumed.
        toolbar.setOnMenuItemClickListener {
            MainMenuListener(this, 0).onMenuItemClick(it)
            it.onNavDestinationSelected(navController)
        }


        // navController is already set at this point, so a launch intent can navigate before the
        // search views are set up.
        handleIntent(intent)

        searchEditText.hint = translations.toolbar_top_search_input_placeholder
        // The photo_search_on setting decides whether the image search button is visible or gone.
        if(settings.photo_search_on)
            imageSearchButton.visibility = View.VISIBLE
        else
            imageSearchButton.visibility = View.GONE
        val takePhotoLabel = translations.common_photo_search_take_photo
        val chooseGalleryLabel = translations.common_photo_search_choose_on_galery
        imageSearchButton.setOnClickListener(OptionClickListener(takePhotoLabel, chooseGalleryLabel, this, 0))
        autoCompleteAdapter = MultiTypeAdapter(autoCompleteItems).apply {
            binders[InsightResponse::class.java] = ItemBinder<InsightResponse>(
                R.layout.item_autocomplete
            ).apply {
                // The adapter position is read when the holder is bound, and the click uses that
                // saved index into autoCompleteItems.
                onBind = { holder -> val view = holder.itemView; val position = holder.bindingAdapterPosition
                    InsightHolderBinder(this@MainActivity)(holder)
                    view.setOnClickListener {
                        // The url must be read before clearSearch runs, because clearSearch
                        // empties autoCompleteItems.
                        val url = autoCompleteItems[position].url
                        clearSearch()
                        clearSearchText()
                        navController.navigate(R.id.action_discover_to_productList,bundleOf(ProductListFragment.PARAM_REQUEST_URL to url))
                    }
                }
            }
        }
        autoCompleteRecyclerView.adapter = autoCompleteAdapter

        autoCompleteRecyclerView.layoutManager = LinearLayoutManager(this)
        // Typing is debounced and sent for suggestions for as long as the activity lives.
        lifecycleScope.launch { SearchTextCollector(this@MainActivity).collect() }

        // Dispatchers.Main posts this block, so it runs after onCreate returns and turns the
        // bottom items back on.
        CoroutineScope(Dispatchers.Main).launch {
            setBottomNavigationEnabled(true)
        }
        // searchActive is set and the field is enabled before ActionClickListener runs.
        // clearSearch disables the field, and only this tap enables it again.
        viewSearchText.setOnClickListener {
            searchActive = true
            searchEditText.isEnabled = true
            searchEditText.requestFocus()
            ActionClickListener(this, 0).onClick(it)
        }
        // The lambda always returns true, so every editor action counts as handled. Focus is
        // dropped after the search is submitted.
        searchEditText.setOnEditorActionListener { textView, actionId, event ->
            SearchEditorActionListener(this).onEditorAction(textView, actionId, event)
            textView.clearFocus()
            true
        }
        viewModel.imageSearchResult.observe(this, FragmentLiveDataObserver(ImageSearchResultObserver(this), 0))
        viewModel.searchResult.observe(
            this,
            Observer {
                LogUtils.d("searchResult", it)
            }
        )
        // The list is cleared before AutoCompleteResultObserver fills it, so each result replaces
        // the previous suggestions instead of being added to them.
        viewModel.autoCompleteResult.observe(
            this,
            Observer {
                autoCompleteItems.clear()
                AutoCompleteResultObserver(this)(it)
                updateAutoCompleteVisibility()
            }
        )
        viewModel.cartResult.observe(
            this,
            Observer {
                LogUtils.d("cartResult", it)
                CartResultObserver(this)(it)
            }
        )
        viewModel.loginResult.observe(
            this,
            Observer {
                // The login result is handled first. needsRefresh then makes the next onResume
                // fetch the cart.
                LoginResultObserver(this)(it)
                needsRefresh = true
            }
        )


        // Registered only after the adapter and the search views exist, because the listener calls
        // clearSearch.
        navController.addOnDestinationChangedListener(this)
        // Titles menu items 0 to 4 from translations. The menu must have at least five items, or
        // getItem throws.
        var messageitem = (bottomNavigation as BottomNavigationView)
        messageitem.menu.getItem(0).title = translations.toolbar_top_tabs_discover
        messageitem.menu.getItem(1).title = translations.toolbar_bottom_tabs_categories
        messageitem.menu.getItem(2).title = translations.toolbar_top_tabs_campaign
        messageitem.menu.getItem(3).title = translations.toolbar_bottom_tabs_favorites
        messageitem.menu.getItem(4).title = translations.toolbar_bottom_tabs_account
        // Replaces the listener installed by setupWithNavController. The returned boolean decides
        // whether the tapped item is shown as selected.
        messageitem.setOnItemSelectedListener {
            it.onNavDestinationSelected(navController)
        }
        // Notification permission is requested at runtime only on Android 13 and later, and only
        // while it is not yet granted, with request code 1.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
                )
            }
        // A push notification restarts this activity with its target in the extras
        App.getInstance().emsEvents.observe(this, Observer<Ems> {
            LogUtils.d("Emarsys", it)
            // Only the first non-empty field is used, checked in this order: webView, combineId,
            // productId, combineList, productList. The extra keys match the ones that handleIntent
            // checks.
            if (!it.default_action?.payload?.webView.isNullOrEmpty())
            {
                restartIntent.putExtra("openwebview", it.default_action?.payload?.webView)
            }
            else if (!it.default_action?.payload?.combineId.isNullOrEmpty())
            {
                restartIntent.putExtra("combineId", it.default_action?.payload?.combineId)
            }
            else if (!it.default_action?.payload?.productId.isNullOrEmpty())
            {
                restartIntent.putExtra("openproduct", it.default_action?.payload?.productId)
            }
            else if (!it.default_action?.payload?.combineList.isNullOrEmpty())
            {
                restartIntent.putExtra("combineList", it.default_action?.payload?.combineList)
            }
            else if (!it.default_action?.payload?.productList.isNullOrEmpty())
            {
                // This keeps only the query between the first and second '?'. For example,
                // "list/products?cat=5&sort=2" gives "cat=5&sort=2", which handleIntent appends
                // after "products?".
                // A link with no '?' gives no query, so the whole list opens.
                val params = it.default_action?.payload?.productList!!.split("?").getOrElse(1) { "" }
                LogUtils.d("PUSH_OPEN_PRODUCT_LIST", params)
                restartIntent.putExtra("openproductlist", params)
            }
            // The restart and finish happen for every event, whether or not a branch added an
            // extra.
            ActivityUtils.startActivity(restartIntent)
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideSoftInput(this)
        // The openbasket preference works as a one-shot flag: it is reset before the cart fetch,
        // so it triggers only once.
        if (SPUtils.getInstance().getBoolean("openbasket", false)) {
            SPUtils.getInstance().put("openbasket", false)
            LogUtils.d("alexalexalex", "onresume")
            viewModel.fetchCart()
            needsRefresh = false
        }
        if (needsRefresh)
            viewModel.fetchCart()

        LogUtils.d(MainActivity::class.java.simpleName, "onResume")
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(this)
    }
    override fun onActivityResult(requestCode:Int,responseCode:Int,intent:Intent?)
    {
        super.onActivityResult(requestCode, responseCode, intent)
        // The picker interprets the result. Only the first picked file is used, and an empty array
        // does nothing.
        imagePicker.value.handleActivityResult(requestCode,responseCode,intent,this,object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                if(imageFiles.isNotEmpty())
                {
                    val imageFile = imageFiles[0].file
                    LogUtils.d("IMAGE_SELECTED",imageFile)
                    val length = imageFile.length()
                    // Converts bytes to megabytes. For example, 3,145,728 bytes gives 3.0, which
                    // is over 2, so the file is compressed. A negative length gives -1.0 and skips
                    // compression.
                    val fileSize = if (length < 0L) -1.0 else length.toDouble()/1048576
                    LogUtils.d("IMAGE_FILE_SIZE",fileSize)
                    CoroutineScope(Dispatchers.IO).launch {
                        // The block starts on IO but switches straight to Main.
                        // Compressor.compress is a suspending call, which is why it runs inside a
                        // coroutine.
                        withContext(Dispatchers.Main) {
                            var file : File =imageFile
                            // Images larger than 2 MB are compressed before upload
                            if(fileSize>2)
                            {
                                file = Compressor.compress(this@MainActivity, imageFile) { default() }
                            }
                            LogUtils.d("COMPRESSED_IMAGE_FILE_SIZE", FileUtils.getSize(file))
                            // Either the original file or the compressed one is uploaded,
                            // depending on the size check above.
                            viewModel.uploadImage(file)
                        }
                    }

                }
            }
        })
    }

    /**
     * Only the first key found is acted on, in this order: openproduct, openproductlist,
     * combineId, combineList, openwebview. Afterwards the intent's extras, action, data and flags
     * are reset. A later call with the same intent then finds an empty bundle: it is non-null, but
     * it contains none of the keys, so nothing opens again.
     */
    fun handleIntent(intent: Intent?)
    {
        if(intent?.extras!=null)
        {
            val extras = intent.extras
            if(extras?.containsKey("openproduct")!!)
            {
                // The product id is appended to the REST product path, and the detail screen
                // receives the result as PARAM_URL.
                val url = "https://www.shop.example/rest/1.5/product/${extras.getString("openproduct")}"

                val productIntent = Intent(this,ProductDetailActivity::class.java)
                productIntent.putExtra("PARAM_URL", url)
                productIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(productIntent)
            }
            else if(extras.containsKey("openproductlist"))
            {
                val params = extras.getString("openproductlist")
                // The saved query is appended after "products?". For example, "cat=5" gives a URL
                // ending in "products?cat=5", which the product list fragment receives as its
                // request URL.
                val url = "https://www.shop.example/rest/1.5/product/products?${params}"
                LogUtils.d("BUNDLE_OPEN_PRODUCT_LIST",url)
                val param = bundleOf(ProductListFragment.PARAM_REQUEST_URL to url)
                navController.navigate(R.id.action_discover_to_productList,param)
            }
            else if(extras.containsKey("combineId"))
            {
                val url = "https://www.shop.example/rest/1.5/product/combines/${extras.getString("combineId")}"

                val combineIntent = Intent(this,CombineDetailActivity::class.java)
                combineIntent.putExtra("PARAM_URL", url)
                combineIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(combineIntent)
            }
            else if(extras.containsKey("combineList"))
            {
                // Opens the combine list. The value of the combineList extra itself is not passed
                // along.
                navController.navigate(R.id.action_discover_to_combineList)
            }

            else if(extras.containsKey("openwebview"))
            {
                // Removes "rest/" from the REST base and appends the pushed path to it. PARAM_MAIN
                // is also set to true on the web view intent.
                val url = "https://www.shop.example/rest/".replace("rest/","")+extras.getString("openwebview").toString()
                val webViewIntent = Intent(this,com.app.sefamerve.activity.webview.WebViewActivity::class.java)
                webViewIntent.putExtra("PARAM_URL", url)
                webViewIntent.putExtra("PARAM_MAIN", true)
                ActivityUtils.startActivity(webViewIntent)
            }
            intent.replaceExtras(Bundle())
            intent.setAction("")
            intent.setData(null)
            intent.setFlags(0)
        }
    }

    /**
     * Cancels any pending suggestion job, disables and unfocuses the field, and empties and hides
     * the suggestion list. The typed text is left unchanged; clearSearchText removes it.
     */
    fun clearSearch()
    {
        LogUtils.d("cancelAutoCompleteJob",viewModel.job)
        viewModel.job?.cancel()
        searchEditText.isEnabled = false
        searchEditText?.clearFocus()
        autoCompleteItems.clear()
        updateAutoCompleteVisibility()
    }

    /**
     * Clears only the text. The field's focus, the enabled state and the suggestion list are left
     * as they are.
     */
    fun clearSearchText()
    {
        val searchEditTextView = searchEditText as TextView?
        searchEditTextView?.text = ""
    }

    /** Shows the product list's keyword in the search field. */
    fun setSearchText(text: String)
    {
        val searchEditTextView = searchEditText as TextView?
        searchEditTextView?.text = text
    }
}
