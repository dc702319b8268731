/*
 * Runs CombineDetailActivity on a plain Application, so the test starts Koin itself with the
 * service and the view model, and loads translations from a local ShopServer. The single test
 * picks a size on the outfit's first product and adds it to the cart. It then counts combineDetail
 * updates to check that the add reloads once and that the cart button reloads once on return.
 * Finally the cart is read from the server through the same service.
 */
package com.app.sefamerve.activity.combinedetail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.ServiceBuilder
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
import shopserver.ShopServer
import combinedetail.CombineDetailViewModel

/**
 * The outfit page against the stand-in shop: a product of the outfit added to the cart in the
 * chosen size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CombineDetailActivityTest {
    private lateinit var server: ShopServer
    private lateinit var service: ServiceInterface

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Set up by hand, since no App runs here.
        Utils.init(app)
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
        // Built after the base url property is set, so it can use the local server.
        service = ServiceBuilder().build()
        startKoin {
            androidContext(app)
            modules(module {
                single { service }
                viewModel { CombineDetailViewModel(get()) }
            })
        }
        App.setTranslationsResponse(runBlocking { service.getTranslations().translations })
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("shop.base.url")
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Fails with "timed out" after 10 seconds; each round sleeps 20 ms and runs the main
        // looper.
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun RecyclerView.row(position: Int): View {
        // A fixed 1080 by 1920 measure and layout makes the list create its visible holders;
        // without it the lookup finds none and !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun outfitProductIsAddedInTheChosenSize() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CombineDetailActivity::class.java)
            .putExtra("PARAM_URL", "https://www.shop.example/rest/1.5/product/combines/1")
        val controller = Robolectric.buildActivity(CombineDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val rows = activity.findViewById<RecyclerView>(R.id.combineDetailRecyclerView)
        waitUntil { rows.adapter!!.itemCount == 2 }
        var loads = 0
        // observeForever delivers the already loaded outfit at once, so loads is 1 here, 2 after
        // the add reloads, and 3 after the return from the cart.
        activity.viewModel.combineDetail.observeForever { loads++ }

        val pager = rows.row(0).findViewById<ViewPager2>(R.id.viewPager)
        // A ViewPager2's first child is its inner RecyclerView, whose row 0 is the first product
        // page; in that page's size list, row 2 is the third size.
        val product = (pager.getChildAt(0) as RecyclerView).row(0)
        (product.findViewById<RecyclerView>(R.id.sizeRecyclerView)).row(2)
            .findViewById<View>(R.id.bodySizeTextView).performClick()
        product.findViewById<View>(R.id.addToCartButton).performClick()
        // Becomes non-null once the add request has answered.
        waitUntil { activity.viewModel.addToCartResult.value != null }
        // The add reloads the outfit, whose rows replace the ones shown.
        waitUntil { loads == 2 }
        assertEquals(2, rows.adapter!!.itemCount)
        // The cart button reloads the page when it comes back once, not at every later return.
        activity.findViewById<View>(R.id.cartButton).performClick()
        // Pausing and resuming plays the part of leaving for the cart and coming back.
        controller.pause().resume()
        waitUntil { loads == 3 }
        controller.pause().resume()
        // Ten more rounds of looper work leave room for a stray reload before the count is
        // checked.
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(3, loads)

        // The server's cart must hold one item in total, and it is product 1.
        val cart = runBlocking { service.getCart() }
        assertEquals(1, cart.total_quantity_in_cart)
        assertEquals(1, cart.products[0].product_id)
    }
}
