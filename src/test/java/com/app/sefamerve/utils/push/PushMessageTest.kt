/*
 * Tests push handling in the App that Robolectric creates for each test. receive wraps the data in
 * both a Firebase RemoteMessage and an HMS RemoteMessage, joined by the XMS RemoteMessage, and
 * passes it to a freshly created ExtensionMessagingService. It then reads the posted notifications
 * from NotificationManager's shadow. The first test follows the notification's content intent
 * through Emarsys's NotificationOpenedActivity to SplashActivity and its mainIntent. Only the
 * event test needs the shop, so server stays null elsewhere and teardown stops it only when it was
 * started.
 */
package com.app.sefamerve.utils.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.di.ServiceBuilder
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.activity.splash.SplashActivity
import com.emarsys.Emarsys
import com.emarsys.NotificationOpenedActivity
import config.AppFlavor
import graph.AppGraph
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.xms.f.messaging.RemoteMessage
import org.xms.g.utils.XLoader
import shopserver.ShopServer

/**
 * An Emarsys push becomes a notification whose opening takes the app to the product it names; an
 * Emarsys event while the main screen is open restarts it at the event's target.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private var server: ShopServer? = null

    @After
    fun stop() {
        System.clearProperty("shop.base.url")
        server?.stop()
        // App starts Koin and the XMS hook once per process; each test has a new App.
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    /**
     * Builds the Emarsys "ems" JSON: a default open action of type MEAppEvent whose payload is the
     * given JSON.
     */
    private fun ems(payload: String) = """{"default_action":{"name":"open","payload":$payload,"type":"MEAppEvent"}}"""

    /** Hands the data message to the push service; returns the notifications posted. */
    private fun receive(data: Map<String, String>): List<Notification> {
        val firebase = com.google.firebase.messaging.RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })
        Robolectric.buildService(ExtensionMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(firebase, com.huawei.hms.push.RemoteMessage(data)))
        // Blocks until a no-op task submitted to AppGraph's executor has run, and only then reads
        // the notifications.
        AppGraph.get().executor.submit {}.get()
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
    }

    @Test
    fun theNotificationOpensTheProductItNames() {
        val data = mapOf("ems_msg" to "true", "title" to "New in", "body" to "A dress", "ems" to ems("""{"productId":"42"}"""))
        val notification = receive(data).single()
        assertEquals("New in", shadowOf(notification).contentTitle)
        // Replays the notification's content intent into NotificationOpenedActivity. That activity
        // starts the splash, whose mainIntent must carry productId 42 as the openproduct extra.
        Robolectric.buildActivity(NotificationOpenedActivity::class.java, shadowOf(notification.contentIntent).savedIntent).create()
        val launched = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, launched.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launched).setup().get()
        assertEquals("42", splash.mainIntent.getStringExtra("openproduct"))
    }

    @Test
    fun anInsiderMessageIsLeftToInsider() {
        // With source set to Insider, no notification is posted even though ems_msg is true.
        assertTrue(receive(mapOf("source" to "Insider", "ems_msg" to "true", "title" to "New in")).isEmpty())
    }

    @Test
    fun anEventWhileTheMainScreenIsOpenRestartsItAtTheTarget() {
        val shop = ShopServer.start(0).also { server = it }
        System.setProperty("shop.base.url", shop.url())
        val service = ServiceBuilder().build()
        runBlocking {
            // MainActivity is built here without the splash, so the translations, settings and
            // index it needs are set directly.
            App.setTranslationsResponse(service.getTranslations().translations)
            App.setSettingsResponse(service.getSettings())
            App.setIndexResponse(service.getIndex())
        }
        // A list link without a query opens the whole list.
        for ((link, query) in listOf("/rest/1.5/product/products?category=dresses" to "category=dresses", "/rest/1.5/product/products" to "")) {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = screen.get()
            // Drains the activities already started, so the next read returns only the restart
            // caused by the event.
            while (shadowOf(app).nextStartedActivity != null) Unit
            val list = ems("""{"productList":"$link"}""")
            // After the event is handled, idling runs what it posted. The restart must be
            // MainActivity with the query, and the old main must be finishing.
            Emarsys.getPush().notificationEventHandler.handleEvent(app, "push:payload", JSONObject().put("ems", list))
            shadowOf(Looper.getMainLooper()).idle()
            val restart = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, restart.component?.className)
            assertEquals(query, restart.getStringExtra("openproductlist"))
            assertTrue(main.isFinishing)
            // Destroying the screen leaves the next iteration's MainActivity as the only one.
            screen.pause().stop().destroy()
        }
    }

    @Test
    fun aNotificationWithoutATitleIsShownWithItsText() {
        AppFlavor.IS_HMS = false // a device with Google services: the Firebase message's notification part
        // The gcm.n keys form the Firebase notification part. With no title key, contentTitle
        // stays null and the body becomes the content text.
        val notification = receive(mapOf("gcm.n.e" to "1", "gcm.n.body" to "Sale starts today")).single()
        assertEquals(null, shadowOf(notification).contentTitle)
        assertEquals("Sale starts today", shadowOf(notification).contentText)
    }
}
