/*
 * Exercises AppUtils' helpers: request states reported through LiveData, filter maps, routing by
 * link type from MainActivity, and in-place and copying operations on MTensor. The routing test
 * runs a local ShopServer and loads settings, translations and index into App before MainActivity
 * is built. The tensor tests use small inputs whose results can be checked by hand. After each
 * test the base url property is cleared, the server is stopped, and Koin and the XMS hook are
 * reset.
 */
package app.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.LinkResponse
import com.app.sefamerve.fragment.productlist.ProductListFragment
import com.facebook.appevents.ml.MTensor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.xms.g.utils.XLoader
import resource.ResourceState
import shopserver.ShopServer

/** AppUtils' app helpers and the Facebook ML tensor operators merged into it. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    /**
     * Only the link-routing test starts a server, so this stays null in the other tests and stop
     * skips it.
     */
    private var server: ShopServer? = null

    @After
    fun stop() {
        // Cleared so a later test does not read the url of a stopped server.
        System.clearProperty("shop.base.url")
        server?.stop()
        // App starts Koin and the XMS hook once per process; each test has a new App.
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    /**
     * Copies data into the new tensor's backing array from index 0, so data must not be longer
     * than the product of the shape.
     */
    private fun tensor(vararg shape: Int, data: FloatArray) = MTensor(shape).also { data.copyInto(it.data) }

    private fun assertTensor(shape: IntArray, data: FloatArray, t: MTensor) {
        // The shape is rebuilt from shapeSize and getShape, so both the axes and the flat data are
        // compared, and floats must match exactly.
        assertArrayEquals(shape, IntArray(t.shapeSize) { t.getShape(it) })
        assertArrayEquals(data, t.data, 0f)
    }

    private fun states(block: suspend () -> String): List<Pair<Int, String?>> {
        val live = MutableLiveData<ResourceState<String>>()
        val seen = mutableListOf<Pair<Int, String?>>()
        // Each state is recorded as its status with the data, or with the message when there is no
        // data. In the assertions below, 1, 2 and 3 are loading, success and failed.
        live.observeForever { seen += it.status to (it.data ?: it.message) }
        AppUtils.launchRequest(live, block)
        // Runs the work queued on the main looper, so every posted state reaches the observer
        // before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun launchRequestPostsLoadingThenSuccessWithTheDataOrFailedWithTheMessage() {
        assertEquals(listOf(1 to null, 2 to "data"), states { "data" })
        assertEquals(listOf(1 to null, 3 to "boom"), states { throw IllegalStateException("boom") })
    }

    @Test
    fun appendValueGathersValuesPerKeyAndFlattenFiltersJoinsThem() {
        val filters = HashMap<String, ArrayList<String>>()
        AppUtils.appendValue(filters, "color", "red")
        AppUtils.appendValue(filters, "color", "blue")
        AppUtils.appendValue(filters, "size", "m")
        // A key's values are joined with commas in the order they were appended, and false adds no
        // filter group.
        assertEquals(mapOf("color" to "red,blue", "size" to "m"), AppUtils.flattenFilters(filters, false))
        // With true, the same map also carries filter_group set to favorites.
        assertEquals("favorites", AppUtils.flattenFilters(filters, true)["filter_group"])
    }

    @Test
    fun handleLinkResponseOpensTheScreenOfEachLinkType() {
        // MainActivity reads what the splash loads from the shop.
        System.setProperty("shop.base.url", ShopServer.start(0).also { server = it }.url())
        // Fetched from Koin after the property is set, so the service can reach the local server.
        val service = GlobalContext.get().get<ServiceInterface>()
        runBlocking {
            App.setSettingsResponse(service.getSettings())
            App.setTranslationsResponse(service.getTranslations().translations)
            App.setIndexResponse(service.getIndex())
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        started.clearNextStartedActivities() // MainActivity's notification permission request
        for ((type, screen) in listOf("product_detail" to ProductDetailActivity::class.java,
                "combine_detail" to CombineDetailActivity::class.java, "webview" to WebViewActivity::class.java)) {
            // Screen-opening link types get no navigation host id, and each one starts its
            // activity with the link url as PARAM_URL.
            AppUtils.handleLinkResponse(LinkResponse(type, "url-$type"), main, null)
            val intent = started.nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            assertEquals("url-$type", intent.getStringExtra("PARAM_URL"))
        }
        val nav = main.getNavController2()
        // rest_trigger starts no activity and moves the nav controller to frag1.
        AppUtils.handleLinkResponse(LinkResponse("rest_trigger", "url"), main, R.id.navHostFragment)
        assertNull(started.nextStartedActivity)
        assertEquals(R.id.frag1, nav.currentDestination?.id)
        // product_list navigates even with a null host id and passes its url as the list's request
        // url.
        AppUtils.handleLinkResponse(LinkResponse("product_list", "url-list"), main, null)
        assertEquals(R.id.productListFragment, nav.currentDestination?.id)
        assertEquals("url-list", nav.currentBackStackEntry?.arguments?.getString(ProductListFragment.PARAM_REQUEST_URL))
        // combines needs no url to reach the combine list.
        AppUtils.handleLinkResponse(LinkResponse("combines", ""), main, R.id.navHostFragment)
        assertEquals(R.id.combineListFragment, nav.currentDestination?.id)
    }

    @Test
    fun addInPlaceAddsTheBiasOfEachLastIndexAndReluZeroesNegatives() {
        val t = tensor(1, 2, 2, data = floatArrayOf(-1f, 2f, -3f, 4f))
        // The bias is picked by the last index: -1 + 10 = 9, 2 - 20 = -18, -3 + 10 = 7, and 4 - 20
        // = -16.
        AppUtils.addInPlace(t, tensor(2, data = floatArrayOf(10f, -20f)))
        assertTensor(intArrayOf(1, 2, 2), floatArrayOf(9f, -18f, 7f, -16f), t)
        AppUtils.reluInPlace(t)
        assertTensor(intArrayOf(1, 2, 2), floatArrayOf(9f, 0f, 7f, 0f), t)
    }

    @Test
    fun transposesReverseTheAxesAndReshapeFlattensAllButTheFirst() {
        // Rows [1 2 3] and [4 5 6] become the columns of a 3 by 2 result.
        assertTensor(intArrayOf(3, 2), floatArrayOf(1f, 4f, 2f, 5f, 3f, 6f),
            AppUtils.transpose2D(tensor(2, 3, data = floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f))))
        // element (x, y, z) holds 4x + 2y + z and moves to (z, y, x)
        assertTensor(intArrayOf(2, 2, 2), floatArrayOf(0f, 4f, 2f, 6f, 1f, 5f, 3f, 7f),
            AppUtils.transpose3D(tensor(2, 2, 2, data = floatArrayOf(0f, 1f, 2f, 3f, 4f, 5f, 6f, 7f))))
        val t = tensor(1, 2, 2, data = floatArrayOf(1f, 2f, 3f, 4f))
        // The tensor itself changes: shape 1 x 2 x 2 becomes 1 x 4, with the data kept in the same
        // order.
        AppUtils.reshapeToMatrix(t)
        assertTensor(intArrayOf(1, 4), floatArrayOf(1f, 2f, 3f, 4f), t)
    }

    @Test
    fun matMulAddMultipliesRowsByTheWeightsAndAddsTheBiasPerColumn() {
        // [1 2; 3 4] x [1 2; 3 4] = [7 10; 15 22], plus [10 20] on each row
        assertTensor(intArrayOf(2, 2), floatArrayOf(17f, 30f, 25f, 42f), AppUtils.matMulAdd(
            tensor(2, 2, data = floatArrayOf(1f, 2f, 3f, 4f)), tensor(2, 2, data = floatArrayOf(1f, 2f, 3f, 4f)),
            tensor(2, data = floatArrayOf(10f, 20f))))
    }

    /**
     * A window of 2 over three steps gives two outputs, so both operations slide by one. convolve
     * yields (1+2, 1-2) = (3, -1) and (2+4, 2-4) = (6, -2). maxPool gives max(1,3) = 3 and
     * max(3,2) = 3 on channel 0, and max(5,2) = 5 and max(2,4) = 4 on channel 1, stored channel by
     * channel at each position.
     */
    @Test
    fun convolveAndMaxPoolSlideAWindowAlongTheSequence() {
        // input 1, 2, 4 (one channel); filter 0 sums a pair, filter 1 takes first minus second
        assertTensor(intArrayOf(1, 2, 2), floatArrayOf(3f, -1f, 6f, -2f), AppUtils.convolve(
            tensor(1, 3, 1, data = floatArrayOf(1f, 2f, 4f)), tensor(2, 1, 2, data = floatArrayOf(1f, 1f, 1f, -1f))))
        // two channels: 1, 3, 2 and 5, 2, 4; windows of 2 keep the larger of each pair
        assertTensor(intArrayOf(1, 2, 2), floatArrayOf(3f, 5f, 3f, 4f),
            AppUtils.maxPool(tensor(1, 3, 2, data = floatArrayOf(1f, 5f, 3f, 2f, 2f, 4f)), 2))
        // a window of negatives and zeros keeps its own largest value
        assertTensor(intArrayOf(1, 2, 1), floatArrayOf(-1f, 0f),
            AppUtils.maxPool(tensor(1, 3, 1, data = floatArrayOf(-3f, -1f, 0f)), 2))
    }
}
