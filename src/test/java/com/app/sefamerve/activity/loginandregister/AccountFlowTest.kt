/*
 * Runs the login, register and account screens and the web view's JavaScript bridge against a
 * local ShopServer. Each test sets up customers, carts and settings through the service from Koin,
 * which the screens then see. customer registers an account through the two-factor steps and logs
 * out again. Tests act on real views and poll with waitFor until a dialog, a toast, a finishing
 * activity or a login state appears. ViewUtils.isLoggedIn is reset both before and after each
 * test.
 */
package com.app.sefamerve.activity.loginandregister

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.tasks.ViewUtils
import app.webbridge.WebAppInterface
import collector.TrackerProvider
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.productdetail.ProductDetailActivity
import com.app.sefamerve.activity.webview.WebViewActivity
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.fragment.register.RegisterFragment
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.xms.g.utils.XLoader
import shopserver.ShopServer
import storage.Storage
import java.net.URL
import java.time.Duration

/**
 * Login, register, the account menu and the web bridge against the stand-in shop server, with the
 * app's own service (one session) and the splash data loaded from the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    private lateinit var server: ShopServer
    private lateinit var service: ServiceInterface

    @Before
    fun start() {
        // Robolectric does not create the manifest's providers; the system creates this one at start.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
        // Taken from the Koin context the app started, after the base url property is set.
        service = GlobalContext.get().get()
        runBlocking {
            App.setSettingsResponse(service.getSettings())
            App.setTranslationsResponse(service.getTranslations().translations)
            App.setIndexResponse(service.getIndex())
        }
        ViewUtils.isLoggedIn = false
    }

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server.stop()
        ViewUtils.isLoggedIn = false // a static: the next test class starts logged out
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds with 25 ms sleeps, about five seconds; only tasks already due on the
        // looper run, since its clock is not advanced.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun customer(login: String, password: String) = runBlocking {
        // The code check uses the code the server issued, and the final logout leaves the test to
        // log the new account in itself.
        service.getTwoFactorCode(login)
        service.checkTwoFactorCode(login, server.twoFactorCode(login))
        service.register(login, password, "Ayşe", "Yılmaz", 1, 0, 0, "token")
        service.logout()
    }

    private fun tab(position: Int): LoginAndRegisterActivity {
        val activity = Robolectric.buildActivity(LoginAndRegisterActivity::class.java).setup().get()
        // Page 0 is the login form and page 1 the register form; the jump is not animated, and the
        // idle lets the page's fragment appear.
        activity.findViewById<ViewPager2>(R.id.loginAndRegisterViewPager2).setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun registerWithAWrongThenTheRightTwoFactorCodeCreatesTheCustomer() {
        val activity = tab(1)
        activity.findViewById<EditText>(R.id.emailOrPhoneRegisterEditText).setText("ayse@example.com")
        activity.findViewById<EditText>(R.id.nameEditText).setText("Ayşe")
        activity.findViewById<EditText>(R.id.surnameEditText).setText("Yılmaz")
        activity.findViewById<EditText>(R.id.passwordRegisterEditText).setText("secret1")
        activity.findViewById<Button>(R.id.registerButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        val code = server.twoFactorCode("ayse@example.com")
        // Uses a code that must differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        dialog.findViewById<TextView>(R.id.codeEditText).text = if (code == "000000") "111111" else "000000"
        dialog.findViewById<Button>(R.id.checktwofactorButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Kod Hatalı! Tekrar Deneyiniz." }
        dialog.findViewById<TextView>(R.id.codeEditText).text = code
        // The right code while reCAPTCHA has no handle yet: its failure is told, nothing is sent.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RegisterFragment>().single()
        // The private handle field is read by reflection, set to null to act as an uninitialised
        // client, and restored afterwards.
        val handle = RegisterFragment::class.java.getDeclaredField("handle").apply { isAccessible = true }
        val ready = handle.get(fragment)
        handle.set(fragment, null)
        dialog.findViewById<Button>(R.id.checktwofactorButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "reCAPTCHA client not initialised" }
        // The failed attempt keeps the register screen open.
        assertFalse(activity.isFinishing)
        handle.set(fragment, ready)
        dialog.findViewById<Button>(R.id.checktwofactorButton).performClick()
        // With the handle restored, the same code registers the customer and closes the screen.
        waitFor { activity.isFinishing }
        // The new password logs in through the service, which shows the account exists.
        assertTrue(runBlocking { service.login("ayse@example.com", "secret1", "token") }.isSuccess)
    }

    @Test
    fun loginShowsTheShopsErrorForAWrongPasswordAndLogsInWithTheRightOne() {
        customer("ali@example.com", "secret1")
        val activity = tab(0)
        activity.findViewById<EditText>(R.id.emailOrPhoneLoginEditText).setText("ali@example.com")
        activity.findViewById<EditText>(R.id.passwordLoginEditText).setText("wrong-password")
        activity.findViewById<Button>(R.id.loginButton).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The message view comes from the dialog library's own resources.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
        // The shop's error text is shown as the server sends it, and the app stays logged out.
        assertEquals("E-mail, phone or password is wrong.", message.text.toString())
        assertFalse(ViewUtils.isLoggedIn)
        activity.findViewById<EditText>(R.id.passwordLoginEditText).setText("secret1")
        activity.findViewById<Button>(R.id.loginButton).performClick()
        // The right password closes the screen and sets the static login flag.
        waitFor { activity.isFinishing }
        assertTrue(ViewUtils.isLoggedIn)
    }

    @Test
    fun accountMenuShowsAfterLoginAndLogoutRestartsMain() {
        customer("can@example.com", "secret1")
        runBlocking { service.login("can@example.com", "secret1", "token") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom items are enabled 350 ms after a destination change; the fragment's view comes on idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.frag5
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.myAccountRecyclerView)
        // The logged-in account list has three rows, and the last one is log out.
        waitFor { list.adapter?.itemCount == 3 }
        // Measuring with 0, which is unspecified in both directions, and then laying out creates
        // the holders the lookup needs.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val logout = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertTrue(logout.findViewById<TextView>(R.id.title).text.startsWith("Log out"))
        logout.performClick()
        // Logout finishes MainActivity and ends both the static flag and the server session.
        waitFor { main.isFinishing }
        assertFalse(ViewUtils.isLoggedIn)
        assertFalse(runBlocking { service.isLoggedIn() }.isSuccess)
    }

    @Test
    fun cartAndCheckoutPagesListTheCartOfTheAppsSession() {
        customer("deniz@example.com", "secret1")
        runBlocking {
            service.login("deniz@example.com", "secret1", "token")
            service.addToCart(19, 1)
        }
        val menus = App.getIndexResponse().menus
        // One entry is taken from the account menu and one from the left menu, and both pages must
        // show the cart of this session.
        for (item in listOf(menus.account.menu_items.first { it.name == "My cart" }, menus.left.menu_items.first { it.name == "Checkout" })) {
            // The web view sends the cookies its CookieManager holds for the page's address.
            val page = URL(item.link.path).openConnection()
            page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(item.link.path))
            // The item added above must appear with its quantity of 1.
            assertTrue(page.getInputStream().reader().readText().contains("Silk Square Scarf x 1"))
        }
    }

    @Test
    fun bridgePurchaseWithoutAStoredCartIsTrackedInTheShopsCurrency() {
        // The customer has switched to a country that pays in euros; no cart is stored.
        App.setSettingsResponse(runBlocking { service.updateSettings(countryId = "2") })
        assertEquals("EUR", App.getSettingsResponse().currency_code)
        Storage.put("CART_MODEL", null)
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            android.content.Intent().putExtra("PARAM_URL", server.url() + "cart")).setup().get()
        // The bridge is the object the web view registered under the name Android.
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as WebAppInterface
        // Recording the queue size before the call lets the check take only the event the call
        // adds.
        val queued = TrackerProvider.getEventQueue().events.size
        bridge.callFunction("analytics_purchase", """{"orderId":"A-7","revenue":59.9,"ecommerce":{"purchase":
            {"products":[{"id":"12","name":"Dress","price":59.9,"quantity":1}]}}}""")
        // Exactly one event is added, and its id is the order id A-7.
        assertEquals("A-7", TrackerProvider.getEventQueue().events.drop(queued).single().first!!.getString("id"))
        val logged = ShadowLog.getLogs().map { it.msg }.last { it.contains("Product Purchased") }
        // The last purchase log line must show the currency from the settings, EUR.
        assertTrue(logged, logged.contains("currency=EUR"))
    }

    @Test
    fun bridgeOpensTheProductScreenAndTheLoginScreen() {
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            android.content.Intent().putExtra("PARAM_URL", server.url() + "cart")).setup().get()
        val bridge = shadowOf(web.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as WebAppInterface
        // openproduct turns id 12 into the product url under /rest/1.5/product/ and starts the
        // product screen.
        bridge.callFunction("openproduct", "12")
        val product = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, product.component?.className)
        assertEquals("https://www.shop.example/rest/1.5/product/12", product.getStringExtra("PARAM_URL"))
        bridge.callFunction("dologin", "")
        // dologin starts the login screen from the web view activity and closes that activity.
        assertEquals(LoginAndRegisterActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)
        assertTrue(web.isFinishing)
    }
}
