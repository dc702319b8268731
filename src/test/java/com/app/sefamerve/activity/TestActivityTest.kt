/*
 * Opens TestActivity with a stored push token and empty settings, waits for the hardware id to
 * appear, then checks both labels and the clipboard after a long press.
 */
package com.app.sefamerve.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import com.app.sefamerve.App
import com.app.sefamerve.api.response.SettingsResponse
import events.EventMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xms.g.utils.XLoader
import utils.PreferenceManager

/** The test screen shows the push token and hardware id; a long press copies the token. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @After
    fun stop() {
        // App starts Koin and the XMS hook once per process; each test has a new App.
        stopKoin()
        XLoader.INSTANCE.initialized = false
    }

    @Test
    fun theTokenIsShownAndALongPressCopiesIt() {
        // Stored before the activity is built, which reads it to label the token view.
        PreferenceManager.getInstance().putString("SPPARAM_PUSH_TOKEN", "token-7")
        App.setSettingsResponse(SettingsResponse())
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // The hardware text fills in after start, so the main looper runs every 20 ms for up to 10
        // seconds until the text is no longer empty.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.ui.hardwareTextView.text.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("PUSH_TOKEN - token-7", activity.ui.pushTokenTextView.text.toString())
        assertEquals("HARDWARE ${EventMapper.getInstance().hardwareId}", activity.ui.hardwareTextView.text.toString())
        activity.ui.pushTokenTextView.performLongClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the bare token, without the label's prefix.
        assertEquals("token-7", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
