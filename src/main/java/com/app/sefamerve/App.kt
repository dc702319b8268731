package com.app.sefamerve

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import androidx.lifecycle.x
import app.common.AppDependencies
import app.common.AppStartupBlock
import app.common.LiveEvent
import app.common.StatusEvents
import app.di.AppModule
import app.key.RootKey
import app.ui.ConnectivityObserver
import app.ui.DispatchingObserver
import app.ui.LoginCallback
import app.ui.MultiCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.app.sefamerve.api.response.CountriesResponse
import com.app.sefamerve.api.response.CustomerInfoResponse
import com.app.sefamerve.api.response.IndexResponse
import com.app.sefamerve.api.response.SettingsResponse
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.app.sefamerve.utils.push.Ems
import com.app.sefamerve.utils.push.InsiderPushNotificationResponse
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.push.HmsMessaging
import storage.Storage
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit

class App : z0.b_2() {

    companion object {
        private lateinit var appDependencies: AppDependencies
        private lateinit var instance: App
        private lateinit var translationsResponse: TranslationsModelResponse
        private lateinit var countriesResponse: CountriesResponse
        private lateinit var indexResponse: IndexResponse
        private lateinit var settingsResponse: SettingsResponse
        var deviceId = ""
        var sessionId = ""
        /**
         * Starts as an empty string but may be set to null.
         */
        var userToken: String? = ""
        fun getInstance() = instance
        /**
         * The first access falls back to the stored copy. It throws if nothing is stored under the
         * key, because the result is asserted non-null.
         */
        fun getIndexResponse(): IndexResponse {
            if (!Companion::indexResponse.isInitialized){
                indexResponse = Storage.get("SPPARAM_INDEX", IndexResponse::class.java)!! as IndexResponse
            }
            return indexResponse
        }

        fun getCountriesResponse(): CountriesResponse {
            if (!Companion::countriesResponse.isInitialized){
                countriesResponse = Storage.get("SPPARAM_COUNTRIES", CountriesResponse::class.java)!! as CountriesResponse
            }
            return countriesResponse
        }

        fun setCountriesResponse(c: CountriesResponse) {
            countriesResponse = c
        }

        fun setIndexResponse(c: IndexResponse) {
           indexResponse = c
        }

        fun setTranslationsResponse(c: TranslationsModelResponse) {
            translationsResponse = c
        }

        /**
         * Unlike the other getters, a missing stored value yields an empty
         * TranslationsModelResponse instead of an exception.
         */
        fun getTranslationsResponse(): TranslationsModelResponse {
            if (!Companion::translationsResponse.isInitialized)
                translationsResponse = Storage.get("SPPARAM_TRANSLATIONS", TranslationsModelResponse::class.java) as TranslationsModelResponse?
                    ?: TranslationsModelResponse()
            return translationsResponse
        }

        fun getSettingsResponse(): SettingsResponse {
            if (!Companion::settingsResponse.isInitialized){
                settingsResponse = Storage.get("SPPARAM_SETTINGS", SettingsResponse::class.java)!! as SettingsResponse
            }
            return settingsResponse
        }

        fun setSettingsResponse(c: SettingsResponse) {
            settingsResponse = c
        }
    }

    var pushResponse : InsiderPushNotificationResponse? = null
    var networkState = x<NetworkInfo.State>()
    var emsEvents = LiveEvent<Ems>()

    /**
     * Sends the stored login's third_id as the contact name. A missing login or third_id sends an
     * empty string.
     */
    fun syncEmarsysContact() {
        val response = Storage.get("LOGIN_RESPONSE", CustomerInfoResponse::class.java) as CustomerInfoResponse?
        val contactName : String? = response?.third_id ?: ""
        val predict = c5.a_2.PREDICT
        val mobileEngage = c5.a_2.MOBILE_ENGAGE
        // Runs when MOBILE_ENGAGE is enabled, or when neither MOBILE_ENGAGE nor PREDICT is
        // enabled.
        if(y5.a_2.b(mobileEngage) || (!y5.a_2.b(mobileEngage) && !y5.a_2.b(predict))){
            val mobileEngageApi: c7.f_2 = cf.b_2.n()
            val coreHandler: c1.h_2 = a0.b_2.y().v()
            // The API is wrapped twice, first by h5.d_2 and then by h5.b_2 with the core handler.
            // Only the outer proxy is invoked.
            val mobileEngageProxy = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                h5.d_2(mobileEngageApi)
            ) as c7.f_2
            val mobileEngageDispatchProxy = Proxy.newProxyInstance(
                mobileEngageProxy.javaClass.classLoader,
                mobileEngageProxy.javaClass.interfaces,
                h5.b_2(mobileEngageProxy, coreHandler)
            ) as c7.f_2

            mobileEngageDispatchProxy.a(
                8727,
                contactName,
                null
            )
        }

        if((y5.a_2.b(predict))){
            val predictApi: l8.h_2 = if(y5.a_2.b(predict)) hb.b_2.l().c() else hb.b_2.l().L()
            val coreHandler: c1.h_2 = a0.b_2.y().v()
            val predictApiProxy = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                h5.d_2(predictApi)
            ) as l8.h_2
            val predictDispatchProxy = Proxy.newProxyInstance(
                predictApiProxy.javaClass.classLoader,
                predictApiProxy.javaClass.interfaces,
                h5.b_2(predictApiProxy, coreHandler)
            ) as l8.h_2
            predictDispatchProxy.a(contactName)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Results 3, 1 and 9 count as unavailable. Any other result counts as available.
        val unavailableCodes = Arrays.asList(3, 1, 9)
        val googleServicesAvailable = !unavailableCodes.contains(va.c_2.d.c(this))
        Arrays.asList(3, 1, 9).contains(
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)
        )
        // K is true when those services are unavailable. It drives push auto-init below and is
        // stored as IS_HMS.
        a0.b_2.K = !googleServicesAvailable

        // Class loader hook, picked by the variant read for this context
        val loader = hj.d_2.b
        // The hook may be installed only once per process, so a second onCreate throws.
        synchronized(loader) {
            if (loader.a) {
                throw IllegalStateException("XLoader has already been initialized")
            }
            loader.a = true
            var variant = ""
            // If reading the variant fails, variant stays empty and the default hook is chosen.
            try {
                variant = hj.b_2.a(this)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val hook: hj.a_2 = when (variant) {
                "G" -> hj.a_2.c_2(this)
                "H" -> hj.a_2.d_2(this)
                "HG" -> hj.a_2.b_2(this)
                else -> hj.a_2.a_3(this)
            }
            // A hook that reports failure aborts startup.
            if (!hook.c()) {
                throw IllegalStateException("Failed to hook class loader")
            }
        }
        // Push auto-init is on only when K is set.
        HmsMessaging.getInstance(this).setAutoInitEnabled(a0.b_2.K)
        // Until this line, getInstance() throws UninitializedPropertyAccessException.
        instance = this
        appDependencies = AppDependencies()
        com.blankj.utilcode.util.i_2.b(this)
        com.blankj.utilcode.util.b_2.d.b = true

        // Koin set-up: Android context modules and the app module
        val koinSetup: (ui.d_2) -> Unit = { koinApplication ->
            val logger = koinApplication.a.c as zi.c_2
            val infoLevel = zi.b_2.INFO
            if (logger.e(infoLevel)) {
                (koinApplication.a.c as zi.c_2).d("[init] declare Android Context")
            }
            val contextDeclaration = si.b_2(this@App)
            var definitionCount = 0
            val contextModule = aj.a_2(false, false)
            contextDeclaration(contextModule)
            koinApplication.a.e(a5.b_2.E(contextModule))
            val applicationDeclaration = si.d_2(this@App)
            val applicationModule = aj.a_2(false, false)
            applicationDeclaration(applicationModule)
            koinApplication.a.e(a5.b_2.E(applicationModule))
            val appModules = a5.b_2.E(AppModule.module)
            if ((koinApplication.a.c as zi.c_2).e(infoLevel)) {
                // With INFO logging the app modules load inside a timed call. The logged count
                // sums definitions across all scopes.
                val duration = m2.a_2.I(ui.b_2(koinApplication, appModules))
                val scopeDefinitions = (koinApplication.a.a as dj.a_2).a.values
                val definitionSizes = scopeDefinitions.map { it.c.size }
                for (size in definitionSizes) {
                    definitionCount += size
                }
                (koinApplication.a.c as zi.c_2).d("loaded $definitionCount definitions - $duration ms")
            } else {
                // Without INFO logging the same modules load untimed.
                koinApplication.a.e(appModules)
            }
            if ((koinApplication.a.c as zi.c_2).e(infoLevel)) {
                val duration = m2.a_2.I(ui.c_2(koinApplication))
                (koinApplication.a.c as zi.c_2).d("create context - $duration ms")
            } else {
                (koinApplication.a.a as dj.a_2).a()
            }
        }
        val globalContext = vi.a_2()
        // Only one global context may exist per process. A second start throws.
        synchronized(r9.c_2.Q) {
            if (r9.c_2.P != null) {
                throw IllegalStateException("A KoinContext is already started")
            }
            r9.c_2.P = globalContext
        }
        val koinApplication = ui.d_2()
        val scopeRegistry = koinApplication.a.a as dj.a_2
        val rootKey: RootKey = ej.b_2.d
        val rootScope = ej.b_2(rootKey)
        // The root scope is registered under "-Root-" before the application is attached.
        scopeRegistry.a.put(rootKey.value, rootScope)
        val koinContext = r9.c_2.P
            ?: throw IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ")
        koinContext.a(koinApplication)
        // Modules are declared only after the application is attached to the global context.
        koinSetup(koinApplication)
        if ((koinApplication.a.c as zi.c_2).e(zi.b_2.DEBUG)) {
            val duration = m2.a_2.I(ui.a_2(koinApplication))
            (koinApplication.a.c as zi.c_2).a("instances started in $duration ms")
        } else {
            koinApplication.a.a()
        }

        kh.v.i(cf.b_2.e(th.e0_2.b), null, 0, AppStartupBlock(this, null), 3)

        a5.b_2.L(
            d5.i_2(this, "APPLICATION_CODE", "MERCHANT_ID", zg.n.a, true, null, null, true)
        )
        com.blankj.utilcode.util.b_2.a("debugdebugdebug", a5.b_2.p().a())

        syncEmarsysContact()


        a5.b_2.v().b(MultiCallback(this))

        val setting = Storage.get("SPPARAM_SETTINGS", SettingsResponse::class.java) as SettingsResponse?

        var cc = "TR"
        var lc = "tr"

        if (setting != null) {
            cc = setting.country_code ?: "TR"
            lc = setting.languages_code ?: "tr"
        }

        val contactFields1 = HashMap<String, String>()
        contactFields1["goip"] = cc
        contactFields1["lan"] = lc
        // region repeats the country value with the same TR fallback.
        contactFields1["region"] = setting?.country_code ?: "TR"

        val eventServiceApi: y6.b_2 = if (y5.a_2.b(c5.a_2.MOBILE_ENGAGE))
            hb.b_2.l().f()
        else
            hb.b_2.l().R()

        val core: c1.h_2 = a0.b_2.y().v()

        val eventServiceProxy = Proxy.newProxyInstance(
            eventServiceApi.javaClass.classLoader,
            eventServiceApi.javaClass.interfaces,
            h5.d_2(eventServiceApi)
        ) as y6.b_2

        // Same two-layer wrapping as in syncEmarsysContact. Only the outer proxy is called.
        val eventServiceDispatchProxy = Proxy.newProxyInstance(
            eventServiceProxy.javaClass.classLoader,
            eventServiceProxy.javaClass.interfaces,
            h5.b_2(eventServiceProxy, core)
        ) as y6.b_2

        eventServiceDispatchProxy.a(contactFields1, null)



        var environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val logLevel = LogLevel.SUPRESS

        AdjustOaid.readOaid(applicationContext)

        // The app token comes from string resources.
        val config = AdjustConfig(this, getString(R.string.adjust_id), environment)
        config.setAppSecret(0L, 0L, 0L, 0L, 0L)
        config.setUserAgent("shop_app_ntv_and")
        config.setLogLevel(logLevel)



        Adjust.onCreate(config)
        // Registered after Adjust.onCreate, so resume and pause are forwarded to a configured SDK.
        registerActivityLifecycleCallbacks(LifecycleCallbacks())

        // Connectivity updates, subscribed on the io scheduler and observed on the main one
        val connectivityObservable = y9.a_2().a(this)
        val ioScheduler = vg.a_2.a
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribedObservable = og.d_2(connectivityObservable, ioScheduler)
        val mainScheduler = fg.a_2.a
        Objects.requireNonNull(mainScheduler, "scheduler == null")
        val bufferSize = eg.a_2.a
        kg.b_2.a(bufferSize, "bufferSize")
        val connectivityObserver = ConnectivityObserver(this)
        val loginCallback = LoginCallback(connectivityObserver)
        val observer = mg.b_2(loginCallback)
        try {
            // For a qg.k_2 scheduler the observer subscribes directly. Otherwise deliveries go
            // through a worker sized by bufferSize.
            if ((mainScheduler as Any) is qg.k_2) {
                subscribedObservable.h(observer)
            } else {
                val worker = mainScheduler.a()
                subscribedObservable.h(og.c_2(observer, worker, false, bufferSize))
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            r9.c_2.S(e)
            ug.a_2.b(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }

        // Status events are forwarded to StatusCallback, which stores their data, error and
        // status.
        StatusEvents.status.f(DispatchingObserver(StatusCallback, 0))
        com.blankj.utilcode.util.b_2.a("IS_HMS", a0.b_2.K)

        val appContext: Context = applicationContext.applicationContext
        val clientBuilder = ci.y_2().b()
        val cacheDir = appContext.cacheDir
        val cacheFile = File(cacheDir, "cache_an")
        // 10485760 bytes gives a 10 MiB disk cache in cache_an under the app cache directory.
        clientBuilder.k = ci.c_2(cacheFile, 10485760)
        // Each of the three timeouts below is 60 seconds.
        val unit = TimeUnit.SECONDS
        clientBuilder.a(60L, unit)
        clientBuilder.b(60L, unit)
        clientBuilder.c(60L, unit)
        // The client is built only after the cache and timeouts are set on the builder.
        s2.c_2.a = ci.y_2(clientBuilder)
        s2.b_2.a()
        // The outer check skips locking once b is set. The inner check stops a second thread from
        // creating another instance.
        if (s2.a_2.b == null) {
            synchronized(s2.a_2::class.java) {
                if (s2.a_2.b == null) {
                    // A non-positive size limit aborts startup.
                    if (s2.a_2.a <= 0) {
                        throw IllegalArgumentException("maxSize <= 0")
                    }
                    LinkedHashMap<Any, Any>(0, 0.75f, true)
                    s2.a_2.b = s2.a_2()
                }
            }
        }

    }

    /**
     * Forwards every activity's resume and pause to Adjust for session tracking. All other
     * lifecycle events are ignored.
     */
    class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            // nothing
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            // nothing
        }

        override fun onActivityDestroyed(activity: Activity) {
            // nothing
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            // nothing
        }

        override fun onActivityStarted(activity: Activity) {
            // nothing
        }
    }
}
