/*
 * Drives MainActivity against a local ShopServer. In start, the app's translations, settings and
 * index are fetched and stored before the activity is built. Each test acts on real views, then
 * polls with waitFor, which advances the main looper's clock and sleeps so that replies from
 * network threads and the search debounce can land. Expected values are read from the same index
 * and translations the activity was given, so the assertions follow whatever the server serves.
 * stop resets the system property, the server, Koin and the XMS hook for the next test.
 */
package com.app.sefamerve

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.util.AppUtils
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceBuilder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter
import com.app.sefamerve.activity.noconnection.NoConnectionActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.fragment.productlist.ProductListFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.xms.g.utils.XLoader
import shopserver.ShopServer
import storage.Storage
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * The main screen against the stand-in shop server: home banners, categories, search, photo search
 * and the cart button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MainScreenTest {
    private lateinit var server: ShopServer
    private lateinit var activity: MainActivity
    /**
     * Built on first use, inside start after the base url property is set.
     */
    private val service by lazy { ServiceBuilder().build() }

    @Before
    fun start() {
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
        runBlocking {
            App.setTranslationsResponse(service.getTranslations().translations)
            App.setSettingsResponse(service.getSettings())
            val index = service.getIndex()
            App.setIndexResponse(index)
            // The index is stored under SPPARAM_INDEX as well as set on App, both before the
            // activity is built.
            Storage.put("SPPARAM_INDEX", index)
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server.stop()
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    /** Runs the main looper and its clock (the network and the search debounce work meanwhile) until done. */
    private fun <T> waitFor(what: String, check: () -> T?): T {
        // Runs at most 200 rounds of 25 ms on the looper's clock plus 25 ms of real time, about
        // five seconds in all, before failing with the name of what it waited for.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // The first non-null result returns from waitFor itself.
            check()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no $what")
    }

    /** The product list opened with this request url. */
    private fun assertProductList(url: String) {
        val entry = waitFor("product list") {
            // takeIf keeps the result null until the current destination is the product list, so
            // earlier back-stack entries never match.
            activity.getNavController2().currentBackStackEntry?.takeIf { it.destination.id == R.id.productListFragment }
        }
        assertEquals(url, entry.arguments?.getString(ProductListFragment.PARAM_REQUEST_URL))
    }

    private fun rows(id: Int) = waitFor("rows") {
        // Null while the list is missing or has no items.
        activity.findViewById<RecyclerView>(id)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
    }

    private fun search(text: String): EditText {
        // Clicks the search box first, then types into searchEditText; callers wait for whatever
        // the text triggers.
        activity.findViewById<View>(R.id.viewSearchText).performClick()
        val field = activity.findViewById<EditText>(R.id.searchEditText)
        field.setText(text)
        return field
    }

    @Test
    fun homeShowsTheIndexBannersAndABannerOpensItsLink() {
        val groups = App.getIndexResponse().home.discover.banner_group
        val list = rows(R.id.discoverRecyclerView)
        // A slider group takes one row, and any other group takes one row per banner: a slider of
        // 3 and a vertical group of 2 make 3 rows.
        assertEquals(groups.sumOf { if (it.type == "slider") 1 else it.banners.size }, list.adapter!!.itemCount)
        val vertical = groups.first { it.type == "vertical" }.banners[0]
        val row = groups.indexOfFirst { it.type == "vertical" }
        // The holder is polled because the list may not have laid out that row yet.
        waitFor("banner row") { list.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        assertProductList(vertical.link.path)
    }

    @Test
    fun categoryChildOpensItsProductList() {
        // Selecting frag2 in the bottom bar brings up the categories tree.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation)
            .selectedItemId = R.id.frag2
        val tree = waitFor("categories") { activity.findViewById<ExpandableListView>(R.id.categoriesExpandableListView) }
        tree.expandGroup(0)
        // After group 0 is expanded, flat position 1 is its first child, since position 0 is the
        // group's own row.
        tree.performItemClick(View(activity), 1, 0)
        assertProductList(App.getIndexResponse().category.category_items[0].childs[0].link.path)
    }

    @Test
    fun typingShowsMatchingSuggestionsAndOneOpensItsList() {
        search("pleated")
        val list = rows(R.id.autoCompleteRecyclerView)
        val shown = activity.autoCompleteItems.map { it.value }
        // Only the two product names that contain the typed word are expected, in this order.
        assertEquals(listOf("Pleated Maxi Dress", "Pleated Trousers"), shown)
        val url = activity.autoCompleteItems[1].url
        waitFor("suggestion row") { list.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        assertProductList(url)
    }

    @Test
    fun loginOnlySuggestionsStayHiddenWhileLoggedOut() {
        search("my")
        // Status 2 is a successful answer, and the extra idle lets the activity apply it before
        // the check.
        waitFor("answer") { activity.viewModel.autoCompleteResult.value?.takeIf { it.status == 2 } }
        shadowOf(Looper.getMainLooper()).idle()
        // While no one is logged in, the login-only entries of the reply leave the suggestion list
        // empty.
        assertTrue(activity.autoCompleteItems.isEmpty())
    }

    @Test
    fun keyboardSearchOpensTheListForTheKeyword() {
        search("dress").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertProductList("https://www.shop.example/rest/1.5/product/products?keyword=dress")
        // Spaces, "&", "#" and "%" stay in the keyword instead of splitting the query.
        search("red & black #1 100%").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Each of these characters is percent-encoded: space as %20, & as %26, # as %23 and % as
        // %25.
        assertProductList("https://www.shop.example/rest/1.5/product/products?keyword=red%20%26%20black%20%231%20100%25")
    }

    @Test
    fun sideMenuOpensAndClosesAndListsItsEntriesOnceWhenRebuilt() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The toolbar's navigation button is its ImageButton child, and clicking it toggles the
        // drawer.
        val navigation = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        navigation.performClick()
        // computeScroll runs the drawer's slide, as each drawn frame does.
        waitFor("open drawer") { drawer.computeScroll(); drawer.isDrawerOpen(GravityCompat.START).takeIf { it } }
        navigation.performClick()
        waitFor("closed drawer") { drawer.computeScroll(); (!drawer.isDrawerOpen(GravityCompat.START)).takeIf { it } }
        // Its view is destroyed and made again while the fragment stays, as on a return from the back stack.
        val menu = activity.supportFragmentManager.findFragmentById(R.id.drawerFragment)!!
        activity.supportFragmentManager.beginTransaction().detach(menu).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(menu).commitNow()
        // Only entries without require_login count, since no one is logged in. An equal count
        // shows the rebuilt view did not add the entries twice.
        val entries = App.getIndexResponse().menus.left.menu_items.count { !it.require_login }
        assertEquals(entries, menu.requireView().findViewById<RecyclerView>(R.id.drawerRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun pickedPhotoOpensTheListOfTheReturnedProducts() {
        val photo = File.createTempFile("photo", ".png")
        val image = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        // The uploaded file is an 8 by 8 PNG of a single colour.
        for (x in 0 until 8) for (y in 0 until 8) image.setRGB(x, y, 0x8e5c9e)
        ImageIO.write(image, "png", photo)
        // The server is asked first, so the ids the app should open are known in advance.
        val ids = runBlocking {
            service.imageSearch(listOf(MultipartBody.Part.createFormData("image", photo.name, photo.asRequestBody("image/png".toMediaType()))))
        }.product_ids
        activity.findViewById<View>(R.id.imageSearchButton).performClick()
        // The dialog's second entry, item 1, is the one that starts a gallery pick.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        (AppUtils.getRecyclerAdapter(dialog) as PlainListDialogAdapter).itemClicked(1)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The photo file's uri comes back as a successful pick result.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The list url carries the returned ids as filter_pids on the api host.
        assertProductList("https://api.shop.example/rest/1.5/product/products?filter_pids=$ids")
    }

    @Test
    fun cartButtonSaysAnEmptyCartIsEmpty() {
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.toolbar_shopping_cart, 0)
        // A dialog that is missing or not showing makes the cast yield null, so the waiting
        // continues.
        val dialog = waitFor("dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as MaterialDialog? }
        val message = dialog.view.contentLayout.findViewById<android.widget.TextView>(R.id.md_text_message)
        assertEquals(App.getTranslationsResponse().common_cart_count_none_text, message.text.toString())
    }

    @Test
    fun cartButtonOpensAFilledCart() {
        // With one item added, the button opens the cart page instead of the empty-cart dialog.
        runBlocking { service.addToCart(19, 1) }
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.toolbar_shopping_cart, 0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Other started activities are skipped until a WebViewActivity appears.
        val opened = waitFor("cart page") {
            app.nextStartedActivity?.takeIf { it.component?.className == WebViewActivity::class.java.name }
        }
        assertTrue(opened.getStringExtra("PARAM_URL")!!.contains("/cart?sid="))
    }

    @Test
    fun lostConnectionOpensTheNoConnectionScreenUntilItIsBack() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        // Waits until the activity has registered its network callback.
        val callbacks = waitFor("network watch") { connectivity.networkCallbacks.takeIf { it.isNotEmpty() } }
        val network = manager.activeNetwork
        // The active network is removed before onLost, so the app sees no connection if it checks.
        connectivity.setActiveNetworkInfo(null)
        callbacks.forEach { it.onLost(network) }
        val opened = waitFor("no-connection screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(NoConnectionActivity::class.java.name, opened.component?.className)
        // The no-connection screen is built from the very intent MainActivity started.
        val screen = Robolectric.buildActivity(NoConnectionActivity::class.java, opened).setup().get()
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // A connected Wi-Fi network is set first, then onAvailable reaches the same callbacks,
        // after which the screen finishes.
        callbacks.forEach { it.onAvailable(network) }
        waitFor("closed screen") { screen.isFinishing.takeIf { it } }
    }
}
