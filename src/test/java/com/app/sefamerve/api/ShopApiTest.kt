package com.app.sefamerve.api

import android.app.Application
import app.di.ServiceBuilder
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer

/**
 * The shop API as ServiceBuilder builds it, sent through the shop.base.url setting to the
 * stand-in shop server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopApiTest {
    private lateinit var server: ShopServer
    private lateinit var service: ServiceInterface

    @Before
    fun start() {
        Utils.init(RuntimeEnvironment.getApplication())
        server = ShopServer.start(0)
        System.setProperty("shop.base.url", server.url())
        service = ServiceBuilder().build()
    }

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server.stop()
    }

    @Test
    fun splashDataComesInTheChosenLanguage() = runBlocking {
        val countries = service.getCountries("tr")
        assertTrue(countries.isSuccess && countries.countries.any { it.code == "TR" })
        assertEquals("Keşfet", service.getTranslations().translations.toolbar_top_tabs_discover)
        val settings = service.getSettings(appLangcode = "tr", deviceLang = "tr", appCountrycode = "DE")
        assertEquals("DE" to "tr", settings.country_code to settings.languages_code)
        val index = service.getIndex()
        assertEquals("slider", index.home.discover.banner_group[0].type)
        assertEquals("rest_trigger", index.menus.account.menu_items.last().link.type)
    }

    @Test
    fun productsAreFilteredSortedAndPaged() = runBlocking {
        val dresses = service.getProducts(hashMapOf("category" to "dresses", "size" to "XL", "sort" to "price_desc"), 1)
        // product 1 has XL sold out; of the two left, product 2 is dearer
        assertEquals(listOf(2, 5), dresses.items.mapNotNull { it.product?.product_id })
        assertTrue(dresses.filters.first { it.key == "size" }.items.first { it.url_parameter == "XL" }._isSelected)
        val lastPage = service.getProducts(hashMapOf(), 3)
        assertEquals(24 to 4, lastPage.products_count to lastPage.items.size)
    }

    @Test
    fun cartNeedsASizeAndKeepsWhatWasAdded() = runBlocking {
        val noSize = service.addToCart(1, 1)
        assertEquals("Lütfen beden seçiniz.", noSize.errors[0].error_message)
        assertTrue(service.addToCart(1, 2, 10, 102).isSuccess)
        val cart = service.getCart()
        assertEquals(2, cart.total_quantity_in_cart)
        assertEquals(1, cart.products[0].product_id)
        assertEquals("webview", cart.link.type)
    }

    @Test
    fun favouritesNeedLogin() = runBlocking {
        val refused = service.addToFavorites(3)
        assertFalse(refused.isSuccess)
        assertEquals(9, refused.status)
        assertTrue(service.guestRegister("token").isSuccess)
        assertTrue(service.addToFavorites(3).isSuccess)
        val favourites = service.getProducts(hashMapOf("filter_group" to "favorites"), 1)
        assertEquals(listOf(3), favourites.items.mapNotNull { it.product?.product_id })
    }

    @Test
    fun registerTakesOnlyTheIssuedCode() = runBlocking {
        val login = "ada@example.com"
        assertTrue(service.getTwoFactorCode(login).isSuccess)
        assertFalse(service.checkTwoFactorCode(login, "wrong").two_factor_result)
        assertFalse(service.register(login, "secret1", "Ada", "L", 1, 0, 0, "token").isSuccess)
        assertTrue(service.checkTwoFactorCode(login, server.twoFactorCode(login)).two_factor_result)
        val registered = service.register(login, "secret1", "Ada", "L", 1, 0, 0, "token")
        assertTrue(registered.isSuccess)
        assertEquals(registered.customer_id, service.isLoggedIn().customer_info.id)
    }
}
