// Stands in for EasyImage (pl.aprilapps.easyphotopicker), which the registry does not serve: the
// picker keeps the camera's output file and the caller to start intents from, and turns a camera
// or gallery result into picked files (a gallery pick is copied into the cache first).
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.File

class EasyImage private constructor(val context: Context, val allowMultiple: Boolean) {

    var lastCameraFile: MediaFile? = null

    class Builder(private val context: Context) {
        fun build() = EasyImage(context, false)
    }

    /** Starts intents for results from an activity or a fragment. */
    class Launcher(
        val fragment: Fragment? = null,
        val activity: Activity? = null,
        val nativeFragment: android.app.Fragment? = null
    ) {
        fun startForResult(intent: Intent, requestCode: Int) {
            when {
                activity != null -> activity.startActivityForResult(intent, requestCode)
                fragment != null -> fragment.startActivityForResult(intent, requestCode)
                else -> nativeFragment?.startActivityForResult(intent, requestCode)
            }
        }
    }

    fun launcherFor(caller: Any) = when (caller) {
        is Activity -> Launcher(activity = caller)
        is Fragment -> Launcher(fragment = caller)
        else -> Launcher(nativeFragment = caller as android.app.Fragment)
    }

    /** Drops a camera file that no result has claimed. */
    fun prepare() {
        lastCameraFile?.file?.takeIf { it.length() == 0L }?.delete()
        lastCameraFile = null
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        // A result other than RESULT_OK returns here without telling the callback and leaves
        // lastCameraFile set. The EasyImage library instead reports the cancel to the callback
        // through onCanceled and removes the camera file.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_GALLERY -> {
                val uris = ArrayList<Uri>()
                val clip = data?.clipData
                if (clip != null) for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri)
                else data?.data?.let { uris.add(it) }
                try {
                    val files = uris.map { MediaFile(it, copyToCache(activity, it)) }
                    if (files.isNotEmpty()) callbacks.onMediaFilesPicked(files.toTypedArray(), MediaSource.GALLERY)
                } catch (e: Exception) {
                    callbacks.onImagePickerError(e, MediaSource.GALLERY)
                }
            }
            REQUEST_CAMERA -> lastCameraFile?.let {
                lastCameraFile = null
                callbacks.onMediaFilesPicked(arrayOf(it), MediaSource.CAMERA_IMAGE)
            }
        }
    }

    private fun copyToCache(context: Context, uri: Uri): File {
        val folder = File(context.cacheDir, "EasyImage").apply { mkdirs() }
        val file = File.createTempFile("ei_" + System.currentTimeMillis(), ".jpg", folder)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    companion object {
        const val REQUEST_GALLERY = 34962
        const val REQUEST_CAMERA = 34964
    }
}

class MediaFile(val uri: Uri, val file: File)

enum class MediaSource { GALLERY, CAMERA_IMAGE }

abstract class DefaultCallback {
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)

    open fun onImagePickerError(error: Throwable, source: MediaSource) {}
}
