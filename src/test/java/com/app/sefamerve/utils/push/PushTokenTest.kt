/*
 * Runs the push-token path end to end under Robolectric against a local ShopServer. start() points
 * shop.base.url at that server, registers a Koin ServiceInterface and initializes WorkManager, and
 * stop() undoes each of these. The test hands a token to the messaging service, checks it was
 * stored in preferences, and takes the one work item queued under the SEND_TOKEN_WORK tag. It then
 * builds a SendDataWorker for that item by hand, runs doWork, and reads back from the server the
 * token it holds for this device's id.
 */
package com.app.sefamerve.utils.push

import android.app.Application
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.ServiceBuilder
import com.app.sefamerve.api.ServiceInterface
import com.app.sefamerve.utils.SendDataWorker
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shopserver.ShopServer
import storage.DeviceIdentity
import utils.PreferenceManager
import java.util.concurrent.Executor

/** A new push token is stored and sent to the shop by the SendDataWorker it queues. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTokenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ShopServer

    @Before
    fun start() {
        Utils.init(app)
        server = ShopServer.start(0)
        // Cleared again in stop(), so a later test doesn't inherit this server's URL.
        System.setProperty("shop.base.url", server.url())
        startKoin { modules(module { single<ServiceInterface> { ServiceBuilder().build() } }) }
        // WorkManager can be initialized only once per process; stop() clears the instance with
        // setDelegate(null) so the next test's initialize doesn't throw.
        WorkManager.initialize(app, Configuration.Builder().build())
    }

    @After
    fun stop() {
        // result.get() blocks until the cancellation completes, so no queued work is left when the
        // instance is cleared.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        WorkManagerImpl.setDelegate(null)
        stopKoin()
        System.clearProperty("shop.base.url")
        server.stop()
    }

    @Test
    fun aNewTokenIsStoredAndTheQueuedWorkerSendsItToTheShop() {
        Robolectric.buildService(ExtensionMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN"))
        // single() fails on zero or several matches, so exactly one work item must be queued.
        val queued = WorkManager.getInstance(app).getWorkInfosByTag("SEND_TOKEN_WORK").get().single()
        // The queued work waits for a network; run it here as WorkManager would.
        val direct = Executor { it.run() }
        // With the direct executor, the worker's background steps run on this thread; both
        // updaters throw if the worker calls them.
        val worker = SendDataWorker(app, WorkerParameters(queued.id, Data.EMPTY, queued.tags,
            WorkerParameters.RuntimeExtras(), 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> error("unused") }, ForegroundUpdater { _, _, _ -> error("unused") }))
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // The server files tokens by device id, so this checks that the worker sent this device's
        // token.
        assertEquals("token-1", server.pushToken(DeviceIdentity.uniqueId()))
    }
}
