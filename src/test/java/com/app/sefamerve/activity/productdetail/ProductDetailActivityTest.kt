/*
 * Runs the product screen under Robolectric against a local ShopServer, whose address reaches the
 * app through the shop.base.url system property. Setup must run in this order: server, then
 * property, then ServiceInterface, then Koin holding that same service and the view model, then
 * the translations. The screen is given the service the assertions use, so cart and favourite
 * checks read what the screen did. Each test opens the screen through open, drives clicks, and
 * checks both the views and the server's answers. Teardown undoes setup so the next test starts
 * without Koin, the property or the server.
 */
package com.app.sefamerve.activity.productdetail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceBuilder
import app.productdetail.handlers.ProductDetailViewModel
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.ServiceInterface
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/**
 * The product page against the stand-in shop: what it shows, adding to the cart with and without
 * a size, and the favourite with and without a login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailActivityTest {
    private lateinit var server: ShopServer
    private lateinit var service: ServiceInterface

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        // Port 0 lets the system pick a free port, and server.url() then reports that port.
        server = ShopServer.start(0)
        // The property is set before the service is built on the next line, so the service reaches
        // this server.
        System.setProperty("shop.base.url", server.url())
        service = ServiceBuilder().build()
        startKoin {
            androidContext(app)
            modules(module {
                single { service }
                viewModel { ProductDetailViewModel(get()) }
            })
        }
        // The dialog texts asserted below are compared against these translations, so they must be
        // set before any screen opens.
        App.setTranslationsResponse(runBlocking { service.getTranslations().translations })
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("shop.base.url")
        server.stop()
    }

    /**
     * The screen reads the product URL from the PARAM_URL extra, and setup() takes the activity
     * through create, start and resume. waitUntil then blocks until the network answer has set
     * product.
     */
    private fun open(id: Int): ProductDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
            .putExtra("PARAM_URL", "https://www.shop.example/rest/1.5/product/$id")
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.product != null }
        return activity
    }

    /**
     * Polls the condition every 20 ms and idles the main looper between checks, so posted
     * callbacks such as LiveData updates can run. A condition that is already true returns at
     * once. The test fails with "timed out" after about 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects the text of every TextView in the most recent dialog by a depth-first walk of its
     * decor view, in view order.
     */
    private fun dialogTexts(): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        return texts
    }

    private fun click(activity: ProductDetailActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling after the click runs the work the click handler posted before any assertion reads
        // the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun productPageShowsTheProduct() {
        val activity = open(2)
        assertEquals("Floral Midi Dress", activity.findViewById<TextView>(R.id.productNameTextView).text.toString())
        assertEquals(listOf("S", "M", "L", "XL"), activity.optionValues.map { it.name })
        assertEquals(3, activity.images.size)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.productSoldOutTextView).visibility)
    }

    @Test
    fun addingToTheCartNeedsASize() {
        val activity = open(2)
        // No size has been picked yet, so the add ends in the error dialog and the server's cart
        // stays at 0.
        click(activity, R.id.addToCartButton)
        assertTrue(dialogTexts().contains(App.getTranslationsResponse().cart_add_error_msg))
        assertEquals(0, runBlocking { service.getCart() }.total_quantity_in_cart)

        val sizes = activity.findViewById<RecyclerView>(R.id.bodyAndMeasureRecyclerView)
        // Robolectric gives this list no layout pass of its own. It is measured and laid out by
        // hand so that findViewHolderForAdapterPosition(1) finds a bound row.
        sizes.measure(0, 0)
        sizes.layout(0, 0, 1000, 200)
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.bodySizeTextView).performClick()
        click(activity, R.id.addToCartButton)
        // Waits until the add-to-cart LiveData reports status 2 before asking the server for the
        // cart.
        waitUntil { activity.viewModel.addToCartLiveData.value?.status == 2 }
        val cart = runBlocking { service.getCart() }
        assertEquals(1, cart.total_quantity_in_cart)
        assertEquals(2, cart.products[0].product_id)
    }

    @Test
    fun favouriteNeedsALoginAndThenToggles() {
        val activity = open(3)
        click(activity, R.id.favoritesButton)
        // While logged out, the favourite request comes back with status 2 and the login-required
        // text appears in the dialog.
        waitUntil { activity.viewModel.favoriteLiveData.value?.status == 2 }
        assertTrue(dialogTexts().contains(App.getTranslationsResponse().product_detail_add_favorite_login_required))

        // Registering a guest on the shared service gives the screen's session a login, so the
        // next click succeeds.
        runBlocking { service.guestRegister("token") }
        click(activity, R.id.favoritesButton)
        // isBasketChecked follows the favourite toggle. The favorites filter group on the server
        // must then hold exactly product 3, and after the second click it must hold nothing.
        waitUntil { activity.isBasketChecked }
        val favourites = runBlocking { service.getProducts(hashMapOf("filter_group" to "favorites"), 1) }
        assertEquals(listOf(3), favourites.items.mapNotNull { it.product?.product_id })

        click(activity, R.id.favoritesButton)
        waitUntil { !activity.isBasketChecked }
        val none = runBlocking { service.getProducts(hashMapOf("filter_group" to "favorites"), 1) }
        assertTrue(none.items.isEmpty())
    }
}
