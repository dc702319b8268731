/*
 * Shows device and tracking identifiers on one screen. onCreate binds the layout, then a coroutine
 * on the IO dispatcher loads advertising-ID info and reads the limit-ad-tracking flag from the HMS
 * or Google Info type that the flavor selects. It then switches to the main dispatcher and fills
 * the text views with the Android ID, stored IDFA, flavor flag, tracking flag, stored customer
 * third_id, push token and hardware ID. Long-pressing the push-token view copies the stored token
 * to the clipboard.
 */
package com.app.sefamerve.activity

import advertising.getAdvertisingIdInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CustomerInfoResponse
import databinding.ActivityTestBinding
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import events.EventMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AppFlavor
import storage.Storage
import utils.PreferenceManager

class TestActivity  : BaseActivity(){
    /**
     * Assigned in onCreate before the coroutine and the long-click listener use it; reading it any
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ui: ActivityTestBinding
    /**
     * Stays false until the IO block sets it; it is written before withContext, so the main-thread
     * block below always shows the value just read.
     */
    private var limitAdTracking: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = DataBindingUtil.setContentView(this, R.layout.activity_test)

        LogUtils.d("sametsametsametsamet", App.getSettingsResponse())
        // The advertising-ID lookup runs on the IO dispatcher. The Info cast must match
        // AppFlavor.IS_HMS, because the HMS and Google Info classes are distinct and a
        // mismatch throws ClassCastException.
        lifecycleScope.launch(Dispatchers.IO) {
            // Get Advertising ID information.
            val advertisingIdInfo = getAdvertisingIdInfo(this@TestActivity)

            // Get the tracking authorization status.
            limitAdTracking = if (AppFlavor.IS_HMS) {
                (advertisingIdInfo.hInstance as AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            } else {
                (advertisingIdInfo.gInstance as com.google.android.gms.ads.identifier.AdvertisingIdClient.Info).isLimitAdTrackingEnabled
            }
            // Views may only be changed on the main thread, so every UI update in this coroutine
            // runs inside this block.
            withContext(Dispatchers.Main) {
                val infoBuilder = StringBuilder()
                infoBuilder.append("ANDROID_ID - ${DeviceUtils.getAndroidID()}")
                infoBuilder.append("\n\n")
                infoBuilder.append("IDFA - ${
                    PreferenceManager.getInstance().getString("SPPARAM_IDFA")
                }")
                infoBuilder.append("\n\n")
                infoBuilder.append("IS_HMS - ${AppFlavor.IS_HMS}")
                infoBuilder.append("\n\n")
                infoBuilder.append("isLimitAdTrackingEnabled - ${limitAdTracking}")
                infoBuilder.append("\n\n")

                // With no stored login response, customerInfo is null and the template below
                // prints the text null for third_id.
                val customerInfo = Storage.get(
                    "LOGIN_RESPONSE", CustomerInfoResponse::class.java
                ) as CustomerInfoResponse?

                infoBuilder.append("Emarsys - thirdId - ${customerInfo?.third_id}")
                ui.infoTextView.text = infoBuilder.toString()
                ui.pushTokenTextView.text = "PUSH_TOKEN - ${PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN")}"


                LogUtils.d("sametsametsamet", EventMapper.getInstance().getHardwareId())
                LogUtils.d("PUSH_TOKEN", PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN"))
                ui.hardwareTextView.text = "HARDWARE ${EventMapper.getInstance().getHardwareId()}"

                ui.actionButton.setOnClickListener {
                }
            }
        }

        // Returning true consumes the long press, so it does not go on to fire a normal click.
        ui.pushTokenTextView.setOnLongClickListener {
            copyToClipboard()
            return@setOnLongClickListener true
        }
    }

    /**
     * Reads the token again from preferences rather than from the text view, so the clip holds the
     * bare token without the PUSH_TOKEN prefix; a null clipboard service is passed over by the
     * safe call.
     */
    private fun copyToClipboard() {
        val clipboard: ClipboardManager? =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("label", PreferenceManager.getInstance().getString("SPPARAM_PUSH_TOKEN"))
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(this, "Copied the text", Toast.LENGTH_SHORT).show()
    }
}
