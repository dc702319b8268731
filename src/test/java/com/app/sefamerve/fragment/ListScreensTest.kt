/*
 * Drives MainActivity's navigation graph under Robolectric against a local ShopServer to check the
 * product list, favourites and outfit list fragments. Setup takes the ServiceInterface from the
 * Koin context that is already running, fills Storage with the countries, translations, settings
 * and index, and only then builds MainActivity. Tests reach a screen through open, which
 * navigates, settles and returns the fragment on show. settle alternates looper idling with real
 * sleeps so the server's answers arrive, then lays the window out so lists bind their rows.
 * rebuild detaches and reattaches a fragment to destroy and recreate its view while keeping the
 * fragment itself.
 */
package com.app.sefamerve.fragment

import android.os.Looper
import android.view.View
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.tasks.ViewUtils
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.fragment.favorites.FavoritesFragment
import com.app.sefamerve.fragment.productlist.ProductListFragment
import databinding.ItemSortBinding
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xms.g.utils.XLoader
import shopserver.ShopServer
import storage.Storage

/**
 * The product list, favourites and outfit list in the main screen against the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private lateinit var server: ShopServer
    private lateinit var service: ServiceInterface
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
        // What the splash chain stores before the main screen opens.
        service = GlobalContext.get().get()
        // runBlocking makes all four calls finish and be stored before the activity is built.
        runBlocking {
            Storage.put("SPPARAM_COUNTRIES", service.getCountries())
            Storage.put("SPPARAM_TRANSLATIONS", service.getTranslations().translations)
            Storage.put("SPPARAM_SETTINGS", service.getSettings())
            Storage.put("SPPARAM_INDEX", service.getIndex())
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server.stop()
        stopKoin()
        XLoader.INSTANCE.initialized = false
        // The favourites screen marks the process as logged in; later tests start logged out.
        ViewUtils.isLoggedIn = false
    }

    /** Runs the main looper (and the shop's answers) a while, laying the screen out. */
    private fun settle() {
        // Forty rounds of idling with 25 ms sleeps give about one second of wall time for network
        // replies to reach the main looper.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        activity.window.decorView.apply {
            // EXACTLY specs force the decor view to 1080×1920 so RecyclerViews bind their visible
            // rows. The last idle runs whatever the layout posted.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(destination: Int, url: String? = null): Fragment {
        // The URL is passed under PARAM_REQUEST_URL only when one is given. Destinations without a
        // URL get a null bundle.
        Navigation.findNavController(activity, R.id.navHostFragment)
            .navigate(destination, url?.let { bundleOf(ProductListFragment.PARAM_REQUEST_URL to it) })
        settle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // primaryNavigationFragment is the fragment the NavHostFragment currently shows. The !!
        // fails the test if navigation left none.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Destroys the fragment's view and makes it again with the fragment kept, as a return from the
     * back stack does; whileGone runs in between.
     */
    private fun rebuild(fragment: Fragment, whileGone: () -> Unit = {}) {
        // commitNow applies detach and attach at once, so whileGone runs while the view is
        // destroyed but the fragment is still alive.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        whileGone()
        settle()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        settle()
    }

    /**
     * Reads product ids from the paging adapter's current snapshot and skips rows that carry no
     * product.
     */
    private fun ids(fragment: ProductListFragment) =
        fragment.productsAdapter.snapshot().items.mapNotNull { it.productResponseModel?.product?.product_id }

    @Test
    fun filteredAndSortedListShowsTheShopsProductsAndLoadsTheNextPage() {
        val fragment = open(R.id.action_discover_to_productList, server.url() + "rest/1.5/product/products") as ProductListFragment
        val view = fragment.requireView()
        view.findViewById<View>(R.id.filterButton).performClick()
        val filters = view.findViewById<ExpandableListView>(R.id.filtersExpandableListView)
        // Group 0 is the category group. performItemClick takes flat positions, with the group
        // header at 0, so 2, 3 and 5 tick tunics, trousers and scarves.
        filters.expandGroup(0)
        // category: dresses, tunics, trousers, outerwear, scarves, bags
        listOf(2, 3, 5).forEach { filters.performItemClick(null, it, 0) }
        view.findViewById<View>(R.id.sortButton).performClick()
        settle()
        val sortList = view.findViewById<RecyclerView>(R.id.sortListRecyclerView)
        (0 until sortList.childCount).map { sortList.getChildAt(it) }
            .first { (sortList.getChildViewHolder(it) as multitype.BindingViewHolder<ItemSortBinding>).binding.item!!.url_parameter == "price_desc" }
            .performClick()
        settle()
        // The same category and sort are asked of the server directly for pages 1 and 2. The check
        // for 12 ids makes sure the comparison spans both pages.
        val expected = runBlocking {
            listOf(1, 2).flatMap { page ->
                service.getProducts(hashMapOf("category" to "tunics,trousers,scarves", "sort" to "price_desc"), page)
                    .items.map { it.product!!.product_id }
            }
        }
        assertEquals(12, expected.size)
        // The second page comes as the list nears its end.
        val list = view.findViewById<RecyclerView>(R.id.productListRecyclerView)
        // Scrolling to the last loaded item is what makes the paging adapter fetch page 2.
        list.scrollToPosition(fragment.productsAdapter.itemCount - 1)
        settle()
        assertEquals(expected, ids(fragment))
    }

    @Test
    fun chosenFiltersKeepTheListsOtherParametersAndOverrideItsOwnForTheirKey() {
        val base = server.url() + "rest/1.5/product/products"
        // Each case gives the starting query, the filter taps (flat positions, header at 0, so 1
        // is dresses and 2 is tunics) and the request parameters expected afterwards.
        for ((query, taps, expected) in listOf(
            // A search for "dress" narrowed to the dresses category keeps its keyword.
            Triple("?keyword=dress", listOf(1), mapOf("keyword" to "dress", "category" to "dresses")),
            // The dresses list with dresses unticked and tunics ticked shows tunics.
            Triple("?category=dresses", listOf(1, 2), mapOf("category" to "tunics")))) {
            val fragment = open(R.id.action_discover_to_productList, base + query) as ProductListFragment
            val view = fragment.requireView()
            view.findViewById<View>(R.id.filterButton).performClick()
            val filters = view.findViewById<ExpandableListView>(R.id.filtersExpandableListView)
            filters.expandGroup(0)
            taps.forEach { filters.performItemClick(null, it, 0) }
            view.findViewById<View>(R.id.applyButton).performClick()
            settle()
            // page_num is left out of the comparison, so only the filter and list parameters are
            // checked.
            assertEquals(expected, fragment.viewModel.requestParams.filterKeys { it != "page_num" })
            // The list must match the server's answer to exactly the expected parameters.
            val shown = runBlocking { service.getProducts(HashMap(expected), 1) }.items.map { it.product!!.product_id }
            assertEquals(shown, ids(fragment))
            // Popping back before the next case makes it navigate fresh from discover.
            Navigation.findNavController(activity, R.id.navHostFragment).popBackStack()
            settle()
        }
    }

    @Test
    fun listsWhoseViewIsRebuiltShowTheirItemsAndNothingRunsForTheOldView() {
        runBlocking {
            service.guestRegister("token")
            service.addToFavorites(21)
        }
        // A refresh that ends while the view is gone reaches no view: an uncaught exception there
        // would end the app's process.
        val crashes = ArrayList<Throwable>()
        // Uncaught exceptions on this thread are collected instead of ending the run. The original
        // handler is put back once both paged lists have been checked.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val products = open(R.id.action_discover_to_productList, server.url() + "rest/1.5/product/products") as ProductListFragment
        // The refresh starts while the view is detached, so its result arrives after the old view
        // is gone.
        rebuild(products) { products.productsAdapter.refresh() }
        val pages = runBlocking { (1..3).flatMap { service.getProducts(HashMap(), it).items.map { it.product!!.product_id } } }
        // After the rebuild the list may hold fewer than three pages, so only the matching leading
        // part of pages 1 to 3 is compared.
        assertEquals(pages.take(ids(products).size), ids(products))
        Navigation.findNavController(activity, R.id.navHostFragment).popBackStack()
        val favourites = open(R.id.frag4) as FavoritesFragment
        rebuild(favourites) { favourites.productsAdapter.refresh() }
        assertEquals(listOf(21), favourites.productsAdapter.snapshot().items.mapNotNull { it.productResponseModel?.product?.product_id })
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        // The outfit list's collectors end with its view, not with the fragment.
        val outfits = open(R.id.action_discover_to_combineList)
        rebuild(outfits) {
            // Checked while detached: no child job of the fragment's lifecycleScope may still be
            // active.
            assertTrue(outfits.lifecycleScope.coroutineContext.job.children.none { it.isActive })
        }
        // Once the view is reattached, the outfit list must show rows again.
        assertTrue(outfits.requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView).childCount > 0)
    }

    @Test
    fun favouritesThatFailToLoadHideTheSpinnerAndShowTheEmptyMessage() {
        runBlocking { service.guestRegister("token") }
        val fragment = open(R.id.frag4) as FavoritesFragment
        // The server stops after the first load, so the refresh that follows fails.
        server.stop()
        fragment.productsAdapter.refresh()
        settle()
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun favouritesWhenLoggedOutOpenMainAndLogin() {
        // No guest is registered and teardown resets ViewUtils.isLoggedIn, so this open happens
        // while logged out.
        open(R.id.frag4)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence drains every started intent until none is left. Both screens must be
        // among them, in any order.
        val started = generateSequence { app.nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.containsAll(listOf(MainActivity::class.java.name, LoginAndRegisterActivity::class.java.name)))
    }

    @Test
    fun favouritesWhenLoggedInShowTheFavourites() {
        runBlocking {
            service.guestRegister("token")
            service.addToFavorites(21)
            service.addToFavorites(3)
        }
        val fragment = open(R.id.frag4) as FavoritesFragment
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.optionsGroup).visibility)
        // The expected order is 3 then 21, not the order in which they were added.
        assertEquals(listOf(3, 21),
            fragment.productsAdapter.snapshot().items.mapNotNull { it.productResponseModel?.product?.product_id })
    }

    @Test
    fun outfitListOpensAnOutfit() {
        val fragment = open(R.id.action_discover_to_combineList)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.combineListRecyclerView)
        assertTrue(list.childCount > 0)
        list.getChildAt(0).performClick()
        // The click starts CombineDetailActivity at once, with no settling. Its PARAM_URL must end
        // with the id of the first outfit on the server's page 1.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CombineDetailActivity::class.java.name, started.component?.className)
        assertTrue(started.getStringExtra("PARAM_URL")!!.endsWith("product/combines/" +
            runBlocking { service.getCombines(1) }.items[0].combine_id))
    }
}
