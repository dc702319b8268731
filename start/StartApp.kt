package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer
import utils.PreferenceManager

/**
 * The start command's host (README, Start): starts the stand-in shop server and runs the app in
 * Robolectric as Android would: App, then the manifest's launcher activity, then each activity the
 * app starts, printing what each screen shows (and its open dialog), until the app waits for the user.
 * Settings: -Dshop.port (0 picks a free port), -Dlanguage (a language already chosen).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun run() {
        val server = ShopServer.start(Integer.getInteger("shop.port", 0))
        System.setProperty("shop.base.url", server.url())
        println("shop server at ${server.url()}")
        System.getProperty("language")?.takeIf { it.isNotEmpty() }?.let {
            PreferenceManager.getInstance().putString("SPPARAM_SELECTED_APP_LANGUAGE", it)
        }
        val app = RuntimeEnvironment.getApplication()
        startProviders()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        try {
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                intent = nextStarted(activity)
                println("== ${screen.simpleName}")
                texts(activity.window.decorView).forEach { println("  $it") }
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.ownerActivity == activity }?.let { dialog ->
                    println("  [dialog]")
                    texts(dialog.window!!.decorView).forEach { println("    $it") }
                }
            }
        } finally {
            server.stop()
        }
    }

    /** Creates the manifest's providers, as Android does when the app's process starts. */
    private fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        val flags = android.content.pm.PackageManager.GET_PROVIDERS or
            android.content.pm.PackageManager.GET_META_DATA
        val base = android.content.ContentProvider::class.java
        for (provider in app.packageManager.getPackageInfo(app.packageName, flags).providers) {
            val type = Class.forName(provider.name).asSubclass(base)
            Robolectric.buildContentProvider(type).create(provider)
        }
    }

    /** Runs the main looper until the screen starts another one, or stays quiet for a while. */
    private fun nextStarted(activity: Activity): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(Integer.getInteger("start.wait", 100)) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity)?.let {
                // Requests for the system (a permission, another app) are the host's: shown, not run.
                if (it.component != null) return it
                println("(${activity.javaClass.simpleName} asks the system: ${it.action})")
            }
            Thread.sleep(100)
        }
        return null
    }

    /** The texts a screen shows: its visible text views and the entries of its lists. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is AdapterView<*> && view.adapter != null ->
            (0 until view.adapter.count).map { view.adapter.getItem(it).toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
