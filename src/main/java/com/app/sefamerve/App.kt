/*
 * Starts the process-wide services when the application is created and caches server responses for
 * the whole app. onCreate sets IS_HMS from the Play services check, installs a class-loader hook
 * and starts Koin. It then launches the startup block on an IO thread and sets up Emarsys (contact
 * sync, push handler, a country and language event), Adjust, a connectivity stream feeding a login
 * callback, a status observer and the networking client. The companion getters read each response
 * from Storage on first use unless a setter filled it first, then keep returning the cached
 * object. Many steps depend on running in this order.
 */
package com.app.sefamerve

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.multidex.MultiDexApplication
import app.common.AppDependencies
import app.common.AppStartupBlock
import app.common.LiveEvent
import app.common.StatusEvents
import app.di.AppModule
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
import com.androidnetworking.internal.ANImageLoader
import com.androidnetworking.internal.ANRequestQueue
import com.androidnetworking.internal.InternalNetworking
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.emarsys.Emarsys
import com.emarsys.common.feature.InnerFeature
import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.proxy.AsyncProxy
import com.emarsys.core.api.proxy.LogExceptionProxy
import com.emarsys.core.feature.FeatureRegistry
import com.emarsys.core.handler.CoreSdkHandler
import com.emarsys.di.EmarsysDependencyInjection
import com.emarsys.eventservice.EventServiceApi
import com.emarsys.mobileengage.MobileEngageApi
import com.emarsys.predict.PredictRestrictedApi
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import di.ApplicationModule
import di.ContextModule
import com.huawei.hms.push.HmsMessaging
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.schedulers.TrampolineScheduler
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.time.measureDuration
import org.xms.g.utils.XLoader
import config.AppFlavor
import storage.Storage
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit

class App : MultiDexApplication() {

    /**
     * Holds process-wide state shared by every caller; getInstance throws
     * UninitializedPropertyAccessException if called before onCreate assigns app.
     */
    companion object {
        private lateinit var appDependencies: AppDependencies
        private lateinit var app: App
        private lateinit var translationsModel: TranslationsModelResponse
        private lateinit var countries: CountriesResponse
        private lateinit var index: IndexResponse
        private lateinit var settings: SettingsResponse
        var deviceId = ""
        var sessionId = ""
        var userToken: String? = ""
        fun getInstance() = app
        /**
         * Reads from Storage under SPPARAM_INDEX only on the first call; if nothing is stored, the
         * !! throws NullPointerException instead of returning null.
         */
        fun getIndexResponse(): IndexResponse {
            if (!Companion::index.isInitialized){
                index = Storage.get("SPPARAM_INDEX", IndexResponse::class.java)!! as IndexResponse
            }
            return index
        }

        /**
         * Same lazy pattern as getIndexResponse, with key SPPARAM_COUNTRIES; calling the setter
         * before the first get skips the Storage read entirely.
         */
        fun getCountriesResponse(): CountriesResponse {
            if (!Companion::countries.isInitialized){
                countries = Storage.get("SPPARAM_COUNTRIES", CountriesResponse::class.java)!! as CountriesResponse
            }
            return countries
        }

        /**
         * Replaces only the in-memory value; nothing here writes it to Storage, so a new process
         * reloads whatever Storage holds.
         */
        fun setCountriesResponse(c: CountriesResponse) {
            countries = c
        }

        fun setIndexResponse(c: IndexResponse) {
           index = c
        }

        fun setTranslationsResponse(c: TranslationsModelResponse) {
            translationsModel = c
        }

        /**
         * Unlike the other getters, a missing stored value does not throw: the elvis falls back to
         * a new empty TranslationsModelResponse, which is then cached.
         */
        fun getTranslationsResponse(): TranslationsModelResponse {
            if (!Companion::translationsModel.isInitialized)
                translationsModel = Storage.get("SPPARAM_TRANSLATIONS", TranslationsModelResponse::class.java) as TranslationsModelResponse?
                    ?: TranslationsModelResponse()
            return translationsModel
        }

        /**
         * Throws NullPointerException if nothing is stored under SPPARAM_SETTINGS; onCreate reads
         * the same key directly with a null check instead.
         */
        fun getSettingsResponse(): SettingsResponse {
            if (!Companion::settings.isInitialized){
                settings = Storage.get("SPPARAM_SETTINGS", SettingsResponse::class.java)!! as SettingsResponse
            }
            return settings
        }

        fun setSettingsResponse(c: SettingsResponse) {
            settings = c
        }
    }

    var pushResponse : InsiderPushNotificationResponse? = null
    var networkState = MutableLiveData<NetworkInfo.State>()
    var emsEvents = LiveEvent<Ems>()
    /**
     * True only for CONNECTED and false for every other state; it emits nothing until networkState
     * receives its first value.
     */
    val isConnected: LiveData<Boolean> = Transformations.map(networkState) { it == NetworkInfo.State.CONNECTED }

    /**
     * The contact name is third_id from the stored login response, or an empty string when no
     * response is stored or third_id is null.
     */
    fun syncEmarsysContact() {
        val response = Storage.get("LOGIN_RESPONSE", CustomerInfoResponse::class.java) as CustomerInfoResponse?
        val contactName : String? = response?.third_id ?: ""
        val predict = InnerFeature.PREDICT
        val mobileEngage = InnerFeature.MOBILE_ENGAGE
        // Mobile Engage gets the contact when its feature is on, or when neither feature is on;
        // with only PREDICT enabled this block is skipped and only the predict block below runs.
        if(FeatureRegistry.isFeatureEnabled(mobileEngage) || (!FeatureRegistry.isFeatureEnabled(mobileEngage) && !FeatureRegistry.isFeatureEnabled(predict))){
            val mobileEngageApi: MobileEngageApi = EmarsysDependencyInjection.mobileEngageApi()
            val coreHandler: CoreSdkHandler = EmarsysDependencyInjection.coreSdkHandler()
            // The API is wrapped twice, first by LogExceptionProxy and then by AsyncProxy with the core handler.
            // Only the outer proxy is invoked.
            val mobileEngageProxy = Proxy.newProxyInstance(
                mobileEngageApi.javaClass.classLoader,
                mobileEngageApi.javaClass.interfaces,
                LogExceptionProxy(mobileEngageApi)
            ) as MobileEngageApi
            val mobileEngageDispatchProxy = Proxy.newProxyInstance(
                mobileEngageProxy.javaClass.classLoader,
                mobileEngageProxy.javaClass.interfaces,
                AsyncProxy(mobileEngageProxy, coreHandler)
            ) as MobileEngageApi

            mobileEngageDispatchProxy.setContact(
                8727,
                contactName,
                null
            )
        }

        // Checked independently of the block above, so with both features on the contact goes to
        // both APIs.
        if((FeatureRegistry.isFeatureEnabled(predict))){
            val predictApi: PredictRestrictedApi = if(FeatureRegistry.isFeatureEnabled(predict)) EmarsysDependencyInjection.predictRestrictedApi() else EmarsysDependencyInjection.loggingPredictRestrictedApi()
            val coreHandler: CoreSdkHandler = EmarsysDependencyInjection.coreSdkHandler()
            val predictApiProxy = Proxy.newProxyInstance(
                predictApi.javaClass.classLoader,
                predictApi.javaClass.interfaces,
                LogExceptionProxy(predictApi)
            ) as PredictRestrictedApi
            val predictDispatchProxy = Proxy.newProxyInstance(
                predictApiProxy.javaClass.classLoader,
                predictApiProxy.javaClass.interfaces,
                AsyncProxy(predictApiProxy, coreHandler)
            ) as PredictRestrictedApi
            predictDispatchProxy.setContact(contactName)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // A result code found in the list 3, 1, 9 counts as unavailable; for example, a result of
        // 1 sets IS_HMS to true, and any code outside the list sets it to false.
        val unavailableCodes = Arrays.asList(3, 1, 9)
        val googleServicesAvailable = !unavailableCodes.contains(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this))
        Arrays.asList(3, 1, 9).contains(
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)
        )
        AppFlavor.IS_HMS = !googleServicesAvailable

        // Class loader hook, picked by the variant read for this context
        val loader = XLoader.INSTANCE
        // Locking the loader makes the check-and-set of initialized atomic, so a second
        // initialization throws instead of installing a second hook.
        synchronized(loader) {
            if (loader.initialized) {
                throw IllegalStateException("XLoader has already been initialized")
            }
            loader.initialized = true
            var variant = ""
            // An IOException while reading the variant is only printed; the variant then matches
            // none of the cases, and DefaultHook is chosen.
            try {
                variant = XLoader.readVariant(this)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val hook: XLoader.Hook = when (variant) {
                "G" -> XLoader.GmsHook(this)
                "H" -> XLoader.HmsHook(this)
                "HG" -> XLoader.HmsGmsHook(this)
                else -> XLoader.DefaultHook(this)
            }
            // Startup aborts with IllegalStateException when the chosen hook fails to install, so
            // nothing below runs without the hook.
            if (!hook.install()) {
                throw IllegalStateException("Failed to hook class loader")
            }
        }
        // Must follow the IS_HMS assignment, because HMS push auto-init is turned on exactly when
        // Google services were judged unavailable.
        HmsMessaging.getInstance(this).setAutoInitEnabled(AppFlavor.IS_HMS)
        // Assigned early so that getInstance works for everything that runs after this line.
        app = this
        appDependencies = AppDependencies()
        Utils.init(this)
        LogUtils.getConfig().setLogSwitch(true)

        // Koin set-up: Android context modules and the app module
        val koinSetup: (KoinApplication) -> Unit = { koinApplication ->
            val logger = koinApplication.koin.logger
            val infoLevel = Level.INFO
            if (logger.isAt(infoLevel)) {
                koinApplication.koin.logger.info("[init] declare Android Context")
            }
            val contextDeclaration = ContextModule(this@App)
            var definitionCount = 0
            val contextModule = Module(false, false)
            contextDeclaration(contextModule)
            koinApplication.koin.loadModules(listOf(contextModule))
            val applicationDeclaration = ApplicationModule(this@App)
            val applicationModule = Module(false, false)
            applicationDeclaration(applicationModule)
            koinApplication.koin.loadModules(listOf(applicationModule))
            val appModules = listOf(AppModule.module)
            if (koinApplication.koin.logger.isAt(infoLevel)) {
                // Timed only at INFO level; the logged count sums definitions over every scope
                // definition in the registry, so it also includes the two modules loaded above.
                val duration = measureDuration { koinApplication.koin.loadModules(appModules) }
                @OptIn(KoinInternal::class)
                val scopeDefinitions = koinApplication.koin.scopeRegistry.scopeDefinitions.values
                val definitionSizes = scopeDefinitions.map { it.definitions.size }
                for (size in definitionSizes) {
                    definitionCount += size
                }
                koinApplication.koin.logger.info("loaded $definitionCount definitions - $duration ms")
            } else {
                koinApplication.koin.loadModules(appModules)
            }
        }
        val globalContext = GlobalContext
        synchronized(globalContext) {
            // Only one Koin context may exist per process, so a second start throws here before
            // anything is created.
            if (globalContext.getOrNull() != null) {
                throw IllegalStateException("A KoinContext is already started")
            }
        }
        // KoinApplication.init() registers the root scope under "-Root-" before the application
        // is attached.
        val koinApplication = KoinApplication.init()
        // Registration happens before koinSetup, so the global context already points at this
        // application while its modules load.
        val koinContext = globalContext
        koinContext.register(koinApplication)
        koinSetup(koinApplication)
        // Eager instances are created only after all three module groups are loaded; at DEBUG
        // level the time is logged.
        if (koinApplication.koin.logger.isAt(Level.DEBUG)) {
            val duration = measureDuration { koinApplication.createEagerInstances() }
            koinApplication.koin.logger.debug("instances started in $duration ms")
        } else {
            koinApplication.createEagerInstances()
        }

        // The startup block is not awaited, so onCreate continues at once and the block's work may
        // finish after the steps below.
        CoroutineScope(Dispatchers.IO).launch(block = AppStartupBlock(this, null))

        // Setup comes before syncEmarsysContact and the push handler, which both reach the SDK
        // through EmarsysDependencyInjection and Emarsys.getPush.
        Emarsys.setup(
            EmarsysConfig(this, "APPLICATION_CODE", "MERCHANT_ID", emptyList<Any>(), true, null, null, true)
        )
        LogUtils.d("debugdebugdebug", Emarsys.getConfig().applicationCode)

        syncEmarsysContact()


        Emarsys.getPush().setNotificationEventHandler(MultiCallback(this))

        // Read directly rather than through getSettingsResponse, so a missing value yields null
        // and the defaults below instead of an exception.
        val setting = Storage.get("SPPARAM_SETTINGS", SettingsResponse::class.java) as SettingsResponse?

        var cc = "TR"
        var lc = "tr"

        if (setting != null) {
            cc = setting.country_code ?: "TR"
            lc = setting.languages_code ?: "tr"
        }

        // Settings with country_code null and languages_code "en" give goip TR, lan en and region
        // TR; with no stored settings, all three take the defaults.
        val contactFields1 = HashMap<String, String>()
        contactFields1["goip"] = cc
        contactFields1["lan"] = lc
        contactFields1["region"] = setting?.country_code ?: "TR"

        // The real event service is used only when Mobile Engage is enabled, otherwise the logging
        // variant; either one is wrapped in the same two proxies as in syncEmarsysContact.
        val eventServiceApi: EventServiceApi = if (FeatureRegistry.isFeatureEnabled(InnerFeature.MOBILE_ENGAGE))
            EmarsysDependencyInjection.eventServiceApi()
        else
            EmarsysDependencyInjection.loggingEventServiceApi()

        val core: CoreSdkHandler = EmarsysDependencyInjection.coreSdkHandler()

        val eventServiceProxy = Proxy.newProxyInstance(
            eventServiceApi.javaClass.classLoader,
            eventServiceApi.javaClass.interfaces,
            LogExceptionProxy(eventServiceApi)
        ) as EventServiceApi

        val eventServiceDispatchProxy = Proxy.newProxyInstance(
            eventServiceProxy.javaClass.classLoader,
            eventServiceProxy.javaClass.interfaces,
            AsyncProxy(eventServiceProxy, core)
        ) as EventServiceApi

        eventServiceDispatchProxy.trackCustomEventAsync(contactFields1, null)



        // Adjust runs in the production environment with its own logging suppressed, using the id
        // from the adjust_id string resource.
        var environment = AdjustConfig.ENVIRONMENT_PRODUCTION

        val logLevel = LogLevel.SUPRESS

        AdjustOaid.readOaid(applicationContext)

        val config = AdjustConfig(this, getString(R.string.adjust_id), environment)
        config.setAppSecret(0L, 0L, 0L, 0L, 0L)
        config.setUserAgent("shop_app_ntv_and")
        config.setLogLevel(logLevel)



        Adjust.onCreate(config)
        // Forwards each activity resume and pause to Adjust, which the SDK relies on to track
        // sessions.
        registerActivityLifecycleCallbacks(LifecycleCallbacks())

        // Connectivity updates, subscribed on the io scheduler and observed on the main one
        val connectivityObservable = ReactiveNetwork.observeNetworkConnectivity(this)
        // The connectivity stream is subscribed on the io scheduler and delivered on the main
        // thread; the checks below throw before subscribing if a scheduler is null or the buffer
        // size is not positive.
        val ioScheduler = Schedulers.io()
        Objects.requireNonNull(ioScheduler, "scheduler is null")
        val subscribedObservable = connectivityObservable.subscribeOn(ioScheduler)
        val mainScheduler = AndroidSchedulers.mainThread()
        Objects.requireNonNull(mainScheduler, "scheduler == null")
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // Each update goes to LoginCallback, which wraps ConnectivityObserver; errors go to
        // ON_ERROR_MISSING, which reports them to RxJavaPlugins.onError.
        val connectivityObserver = ConnectivityObserver(this)
        val loginCallback = LoginCallback(connectivityObserver)
        val observer = LambdaObserver(loginCallback, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        try {
            // For a trampoline scheduler the observer subscribes directly. Otherwise deliveries go
            // through a worker sized by bufferSize.
            if ((mainScheduler as Any) is TrampolineScheduler) {
                subscribedObservable.subscribe(observer)
            } else {
                subscribedObservable.observeOn(mainScheduler, false, bufferSize).subscribe(observer)
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }

        // observeForever has no lifecycle owner and is not removed here, so StatusCallback
        // receives every status change for the life of the process.
        StatusEvents.status.observeForever(DispatchingObserver(StatusCallback, 0))
        LogUtils.d("IS_HMS", AppFlavor.IS_HMS)

        // Builds the shared client with a 10485760-byte (10 MiB) disk cache named cache_an in the
        // app cache directory and 60-second connect, read and write timeouts.
        val appContext: Context = applicationContext.applicationContext
        val clientBuilder = OkHttpClient().newBuilder()
        val cacheDir = appContext.cacheDir
        val cacheFile = File(cacheDir, "cache_an")
        clientBuilder.cache(Cache(cacheFile, 10485760))
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(60L, unit)
        clientBuilder.readTimeout(60L, unit)
        clientBuilder.writeTimeout(60L, unit)
        InternalNetworking.sHttpClient = clientBuilder.build()
        ANRequestQueue.initialize()
        // Double-checked creation: the outer null check skips the lock once the loader exists, and
        // the inner check stops two threads from both creating one; a non-positive sCacheSize
        // throws instead.
        if (ANImageLoader.sInstance == null) {
            synchronized(ANImageLoader::class.java) {
                if (ANImageLoader.sInstance == null) {
                    if (ANImageLoader.sCacheSize <= 0) {
                        throw IllegalArgumentException("maxSize <= 0")
                    }
                    LinkedHashMap<Any, Any>(0, 0.75f, true)
                    ANImageLoader.sInstance = ANImageLoader()
                }
            }
        }

    }

    /**
     * Only resume and pause do work; the other callbacks are required by the interface and stay
     * empty.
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

