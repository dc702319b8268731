/*
 * Collects a navigation target for MainActivity from several launch sources and stores each one as
 * an extra on a single lazily built Intent. In onCreate, all string intent extras are read first,
 * then the "xxxxxx"-delimited CLICK_PUSH_DATA string, then the URI, and then any Insider response
 * held on App. Because putExtra replaces an existing key, a later source overwrites an earlier one
 * that used the same key. After that, onCreate logs a screen view when the build is not HMS, binds
 * four view model results to their handlers and starts the countries request. onNewIntent repeats
 * only the URI and Insider steps, and onResume re-attaches the Emarsys listener.
 */
package com.app.sefamerve.activity.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.AppUtils

import app.splash.init.GetCountriesCoroutine
import app.splash.init.CountriesResultHandler
import app.splash.init.TranslationsResultHandler
import app.splash.init.SettingsResultHandler
import app.splash.init.IndexResultHandler
import app.splash.init.SplashViewModel

import com.adjust.sdk.Adjust
import com.app.sefamerve.App
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.app.sefamerve.utils.push.Ems
import com.app.sefamerve.utils.push.InsiderPushNotificationResponse
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

import app.ui.FragmentLiveDataObserver
import app.ui.ActivityLiveDataObserver
import app.ui.ScreenLiveDataObserver
import ui.ResultLiveDataObserver

import listeners.ObserverDispatcher

import utils.PreferenceManager
import utils.StatusBarUtils

import config.AppFlavor

import databinding.ActivitySplashBinding

import base.BaseActivity

class SplashActivity : BaseActivity() {
    /**
     * The view model is fetched from Koin through SplashViewModelProvider the first time the
     * property is read.
     */
    val viewModel: SplashViewModel by AppUtils.unsafeLazy(SplashViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PreferenceManager.getInstance().putBoolean("IS_SPLASH", true)
        val binding: ActivitySplashBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // creates the lazily provided view model at this point
        viewModel
        binding.executePendingBindings()

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.splashBackground))


        // The cast expects this extra to be a String or absent, and the value is parsed further
        // down.
        val bundle = intent.extras?.get("CLICK_PUSH_DATA") as String?

        LogUtils.d("FIREBASE_DEEP_LINK_DATA", bundle)


        if (intent.extras != null) {
            val b = intent.extras

            // Every key is visited, CLICK_PUSH_DATA included, but only the five names below are
            // matched; a non-String value becomes "" through the null step.
            for (key in b!!.keySet()) {
                var firebaseOut = b.get(key)
                if (firebaseOut !is String) {
                    firebaseOut = null
                }
                val value = (firebaseOut as String?) ?: ""

                LogUtils.d("sadasdasd", "firebaseOut", value, key)

                when (key) {
                    "combineId" -> {
                        mainIntent.putExtra("combineId", value)
                    }

                    "productList" -> {
                        // The fixed path prefix is removed, so "/rest/product/products?cat=5" is
                        // stored as "cat=5".
                        mainIntent.putExtra("openproductlist",
                            value.replace("/rest/product/products?", ""))
                    }

                    "productId" -> {
                        LogUtils.d("asdsadasd", "productId")
                        mainIntent.putExtra("openproduct", value)
                    }

                    "combineList" -> {
                        mainIntent.putExtra("combineList", value)
                    }

                    "webView" -> {
                        mainIntent.putExtra("openwebview", value)
                    }
                }

                LogUtils.d("FIREBASE_DEEP_LINK_DATA", firebaseOut)
                LogUtils.d("FIREBASE_DEEP_LINK_DATA", key)
                LogUtils.d("DEEP_LINK_DATA - KEY", key)
                LogUtils.d("DEEP_LINK_DATA - VALUE", firebaseOut)
            }
        }

        if (bundle != null) {
            val firebaseIn = bundle
            LogUtils.d("sadasdasd", "firebaseIn", firebaseIn)
            // For example, "{combineId=12xxxxxxproductId=7}" loses its braces and then splits into
            // "combineId=12" and "productId=7".
            val withoutCurlyBrackets = firebaseIn
                .replace("{", "")
                .replace("}", "")

            // push payload entries are separated by "xxxxxx"
            for (part in withoutCurlyBrackets.split("xxxxxx")) {
                // The part is split on every "=", so a value that contains "=" is spread over
                // several elements; branches other than productList read only the first of them.
                val keyValue = part.split("=")
                when (keyValue[0]) {
                    "combineId" -> {
                        mainIntent.putExtra("combineId", keyValue[1])
                    }

                    "productList" -> {
                        try {
                            // For example, "productList=/p?cat=5" splits into three elements, so
                            // lastPart is "cat" and the result is "cat=5";
                            // "productList=/p?a=1&b=2" has four elements and gives "a=1&b=2". A
                            // missing "?" or more than five elements ends in the catch block,
                            // which only logs.
                            val lastPart = keyValue[1].split("?")[1]
                            val result = when (keyValue.size) {
                                in 0..3 -> "$lastPart=${keyValue[2]}"
                                4 -> "$lastPart=${keyValue[2]}=${keyValue[3]}"
                                5 -> "$lastPart=${keyValue[2]}=${keyValue[3]}=${keyValue[4]}"
                                else -> throw IllegalArgumentException("Unexpected number of keyData elements")
                            }
                            mainIntent.putExtra("openproductlist", result)
                        } catch (e: Exception) {
                            LogUtils.e("Error processing productList", e.message)
                        }
                    }

                    "productId" -> {
                        LogUtils.d("devuser", "productId")
                        mainIntent.putExtra("openproduct", keyValue[1])
                    }

                    "combineList" -> {
                        mainIntent.putExtra("combineList", keyValue[1])
                    }

                    "webView" -> {
                        mainIntent.putExtra("openwebview", keyValue[1])
                    }
                }
            }
        }

        // The URI is handled after the extras, so when it yields the same key its value wins.
        val deepLink = intent.data
        LogUtils.d("DEEP_LINK_DATA", deepLink)
        if (deepLink != null) {
            parseDeepLink(deepLink.toString())
            // The same URI is also passed to the Adjust SDK, after the local parsing has run.
            Adjust.appWillOpenUrl(deepLink, Utils.getApp())
        }


        // The response is cleared after it is used, so a later onNewIntent or launch does not
        // apply it again.
        if (App.getInstance().pushResponse != null) {
            openFromInsider(App.getInstance().pushResponse!!)
            App.getInstance().pushResponse = null
        }

        // The Firebase screen-view event is sent only for non-HMS builds.
        if (!AppFlavor.IS_HMS) {
            Log.e("track_screen", "SplashScreen")
            val bundle = Bundle()
            val screenName = "SplashScreen"
            bundle.putString("screenName", screenName)
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent("screenView", bundle)
        }

        // All four results are observed here, but only the countries request is started in this
        // method; each handler receives this activity.
        viewModel.countriesResult.observe(this,
            FragmentLiveDataObserver(CountriesResultHandler(this), 1))
        viewModel.translationsResult.observe(this,
            ActivityLiveDataObserver(TranslationsResultHandler(this), 2))
        viewModel.settingsResult.observe(this,
            ScreenLiveDataObserver(SettingsResultHandler(this), 3))
        viewModel.indexResult.observe(this,
            ResultLiveDataObserver(IndexResultHandler(this), 4))

        // The request runs last, after every observer is in place, so its result reaches
        // CountriesResultHandler.
        AppUtils.launchRequest(viewModel.countriesResult, GetCountriesCoroutine(viewModel))
    }


    /**
     * Only the new intent's URI and the pending Insider response are read here; its extras and
     * CLICK_PUSH_DATA are not parsed, and the values are added to the same mainIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val deepLink = intent?.data

        LogUtils.d("DEEP_LINK_DATA", deepLink)

        if (deepLink != null) {
            parseDeepLink(deepLink.toString())
            Adjust.appWillOpenUrl(deepLink, Utils.getApp())
        }

        if (App.getInstance().pushResponse != null) {
            openFromInsider(App.getInstance().pushResponse!!)
            App.getInstance().pushResponse = null
        }

        LogUtils.d("SplashActivity", "onNewIntent")
    }

    override fun onResume() {
        super.onResume()
        // Only one observer at a time: the one from the last resume is removed first.
        App.getInstance().emsEvents.removeObservers(this)
        App.getInstance().emsEvents.observe(this, ObserverDispatcher(
            { ems: Any? ->
                try {
                    // A value that is not an Ems, or any exception from openFromEmarsys, is
                    // swallowed, so the observer keeps receiving later events.
                    openFromEmarsys(ems as Ems)
                } catch (ignored: Exception) {
                }
                LogUtils.d("samsamsamsam", "onResume")
            }, 4))
    }

    fun parseDeepLink(deepLink: String) {
        var command = ""
        var commandParams = ""
        val segments = deepLink.split("/")

        for ((index, segment) in segments.withIndex()) {
            when (segment) {
                "combineId", "openproductlist", "combineList", "openproduct" -> {
                    val nextSegment = segments.getOrElse(index + 1) { "" }
                    commandParams = nextSegment
                    val firstChar = nextSegment.firstOrNull()
                    if (firstChar != null) {
                        if (firstChar == '?') {
                            commandParams = nextSegment.drop(1)
                        }
                        command = segment
                    } else {
                        command = ""
                    }
                }

                "openwebview" -> {
                    command = segments[index]
                    commandParams = segments
                        .let { it.subList(index + 1, it.size).joinToString("/", commandParams) }
                        .let { deeplinkUrl ->
                            if (deeplinkUrl.takeLast(2) != "//") {
                                deeplinkUrl
                            } else {
                                deeplinkUrl.take(maxOf(deeplinkUrl.length - 1, 0))
                            }
                        }
                }
            }
        }

        LogUtils.d("commandName", command)
        LogUtils.d("commandParams", commandParams)

        when (command) {
            "openproduct" -> {
                // A product id of "0" adds no extra; combineList, unlike the other commands, is
                // stored even when its params are empty.
                if (commandParams != "0") {
                    mainIntent.putExtra("openproduct", commandParams)
                }
            }

            "openwebview" -> {
                if (commandParams.isNotEmpty()) mainIntent.putExtra(
                    "openwebview",
                    commandParams)
            }

            "combineList" -> {
                mainIntent.putExtra("combineList", commandParams)
            }

            "combineId" -> {
                if (commandParams.isNotEmpty()) mainIntent.putExtra(
                    "combineId",
                    commandParams)
            }

            "openproductlist" -> {
                if (commandParams.isNotEmpty()) mainIntent.putExtra(
                    "openproductlist",
                    commandParams)
            }
        }
    }

    /**
     * The checks run in the order webView, combineId, productId, combineList, productList, and
     * only the first non-empty field adds an extra.
     */
    fun openFromEmarsys(model: Ems) {
        LogUtils.d("Emarsys", model)
        val response: String

        when {
            !model.default_action?.payload?.webView.isNullOrEmpty() -> {
                response = model.default_action?.payload?.webView.toString()
                mainIntent.putExtra("openwebview", response)
            }

            !model.default_action?.payload?.combineId.isNullOrEmpty() -> {
                response = model.default_action?.payload?.combineId.toString()
                mainIntent.putExtra("combineId", response)
            }

            !model.default_action?.payload?.productId.isNullOrEmpty() -> {
                response = model.default_action?.payload?.productId.toString()
                mainIntent.putExtra("openproduct", response)
            }

            !model.default_action?.payload?.combineList.isNullOrEmpty() -> {
                response = model.default_action?.payload?.combineList.toString()
                mainIntent.putExtra("combineList", response)
            }

            !model.default_action?.payload?.productList.isNullOrEmpty() -> {
                response = model.default_action?.payload?.productList!!
                // Only the text after the first "?" is kept, so "/rest/product/products?cat=5"
                // gives "cat=5", and a value without "?" gives "".
                val myString = response.split("?").getOrElse(1) { "" }
                LogUtils.d("PUSH_OPEN_PRODUCT_LIST", myString)
                mainIntent.putExtra("openproductlist", myString)
            }
        }
    }

    /**
     * This applies the same priority order and productList handling as openFromEmarsys, using the
     * Insider payload fields.
     */
    fun openFromInsider(response: InsiderPushNotificationResponse) {
        val payload = response.data

        when {
            !payload.webView.isNullOrEmpty() -> {
                mainIntent.putExtra("openwebview", response.data.webView)
            }

            !payload.combineId.isNullOrEmpty() -> {
                mainIntent.putExtra("combineId", response.data.combineId)
            }

            !payload.productId.isNullOrEmpty() -> {
                mainIntent.putExtra("openproduct", response.data.productId)
            }

            !payload.combineList.isNullOrEmpty() -> {
                mainIntent.putExtra("combineList", response.data.combineList)
            }

            !payload.productList.isNullOrEmpty() -> {
                val productList = response.data.productList!!
                val myString = productList.split("?").getOrElse(1) { "" }
                LogUtils.d("PUSH_OPEN_PRODUCT_LIST", myString)
                mainIntent.putExtra("openproductlist", myString)
            }
        }
    }

    /**
     * The intent is created on its first putExtra, and every source in this class adds to this one
     * instance.
     */
    val mainIntent: Intent by lazy { Intent(this, MainActivity::class.java) }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
