package com.app.sefamerve.activity.splash

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import app.di.ServiceBuilder
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.app.sefamerve.activity.noservice.NoServiceActivity
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.api.response.CountryResponse
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.xms.g.utils.XLoader
import shopserver.ShopServer
import storage.Storage
import utils.PreferenceManager
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL

/**
 * The app's start against the stand-in shop server: App, then the splash chain (countries,
 * translations, settings, index) and the screen it opens; the language screen's choice.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private lateinit var server: ShopServer

    @Before
    fun start() {
        // The preference store outlives a test (blankj caches it); a real process starts with it empty.
        PreferenceManager.getInstance().preferences.clear()
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
    }

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server.stop()
        // App starts Koin and the XMS hook once per process; each test has a new App.
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    /** Runs the main looper until the splash has started its next screen. */
    private fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no screen started")
    }

    @Test
    fun freshStartOpensTheLanguageScreen() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(ChangeLanguageActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun failedRequestShowsItsMessage() {
        val closed = ServerSocket(0).use { it.localPort }
        System.setProperty("shop.base.url", "http://127.0.0.1:$closed/")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                val message = dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)
                assertTrue(message.text.toString(), message.text.contains(":$closed"))
                return
            }
            Thread.sleep(25)
        }
        throw AssertionError("no message shown")
    }

    @Test
    fun savedLanguageOpensMainWithTheDeepLinksTarget() {
        PreferenceManager.getInstance().putString("SPPARAM_SELECTED_APP_LANGUAGE", "en")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/openproduct/17"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals("17", main.getStringExtra("openproduct"))
        // A link that ends at the command names no target.
        val bare = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/openproductlist"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, bare).create().get()
        assertTrue(splash.mainIntent.extras?.containsKey("openproductlist") != true)
        // The countries call sets the session's language; the translations come in it.
        assertEquals("Discover", App.getTranslationsResponse().toolbar_top_tabs_discover)
    }

    @Test
    fun unsuccessfulSettingsOpenTheNoServiceScreen() {
        // A proxy in front of the shop answers settings with success false.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        proxy.createContext("/") { exchange ->
            val body = if (exchange.requestURI.path.endsWith("/1.5/settings"))
                """{"success":false,"status":0,"errors":[{"error_message":"down"}]}""".toByteArray()
            else URL(server.url().trimEnd('/') + exchange.requestURI).readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        proxy.start()
        System.setProperty("shop.base.url", "http://127.0.0.1:${proxy.address.port}/")
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            assertEquals(NoServiceActivity::class.java.name, nextStarted().component?.className)
        } finally {
            proxy.stop(0)
        }
    }

    @Test
    fun choosingLanguageAndCountryStoresThemAndUpdatesTheShop() {
        val countries = runBlocking { ServiceBuilder().build().getCountries() }
        Storage.put("SPPARAM_COUNTRIES", countries)
        val activity = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(R.id.countriesSpinner)
        spinner.setSelection(1)
        val chosen = spinner.selectedItem as CountryResponse
        activity.findViewById<android.view.View>(R.id.englishButton).performClick()
        // The picked language's word can be read: the colour the button paints under it is not its own.
        val english = activity.findViewById<Button>(R.id.englishButton)
        val under = english.backgroundTintList ?: (english.background as GradientDrawable).color
        assertNotEquals(english.currentTextColor, under?.getColorForState(english.drawableState, 0))
        val preferences = PreferenceManager.getInstance()
        assertEquals("en", preferences.getString("SPPARAM_SELECTED_APP_LANGUAGE", ""))
        assertEquals(chosen.code, preferences.getString("SPPARAM_SELECTED_COUNTRY_CODE", ""))
        // The app's own service (same session) reads the country the update stored.
        val service = GlobalContext.get().get<ServiceInterface>()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { service.getSettings() }.country_code == chosen.code) return
            Thread.sleep(25)
        }
        throw AssertionError("the shop did not store country ${chosen.code}")
    }
}
