/*
 * Handles the result of the camera permission request. When the permission is granted, it prepares
 * the image picker and creates a temporary JPEG in the cache's EasyImage folder. It exposes that
 * file through a FileProvider URI, records it as the picker's last camera file, grants each
 * matching camera app access to the URI, and starts the capture intent for a result. When the
 * permission is denied, it shows a translated toast.
 */
package app.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import com.app.sefamerve.MainActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import androidx.core.content.FileProvider
import pl.aprilapps.easyphotopicker.EasyImage
import java.io.File
import pl.aprilapps.easyphotopicker.MediaFile

class CameraPermissionCallback(private val activity: MainActivity) : PermissionUtils.SimpleCallback {

    // Permission granted: open the camera with a temporary output file
    override fun onGranted() {
        // This throws ClassCastException if the picker holder does not contain an EasyImage.
        val easyImage = activity.imagePicker.value as EasyImage

        easyImage.prepare()
        val easyImageConfig = easyImage.launcherFor(activity)
        val contextU = easyImage.context
        val easyImageFiles = File(contextU.cacheDir, "EasyImage")
        // The folder has to exist before createTempFile can place a file in it.
        if (!easyImageFiles.exists()) {
            easyImageFiles.mkdirs()
        }
        val newFile = File.createTempFile(
            "ei_" + System.currentTimeMillis(),
            ".jpg",
            easyImageFiles
        )
        val context = contextU.applicationContext
        // The authority must match a FileProvider declared for this app, or getUriForFile throws
        // IllegalArgumentException.
        val uri: Uri = FileProvider.getUriForFile(contextU, "${context.packageName}.easyphotopicker.fileprovider",
            newFile)
        // The file is recorded on the picker before the camera starts.
        easyImage.lastCameraFile = MediaFile(uri, newFile)
        // Falls back from the activity to the fragment's activity to the native fragment's
        // activity; the !! throws if the launcher has none of them.
        val activity = (easyImageConfig.activity ?: easyImageConfig.fragment?.activity ?: easyImageConfig.nativeFragment?.activity)!!
        val imageUri = easyImage.lastCameraFile!!.uri
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")

        try {
            // The "output" extra tells the camera app where to write the photo.
            cameraIntent.putExtra("output", imageUri)
            val resolveInfos = activity.packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
            val count = resolveInfos.size
            for (index in 0 until count) {
                val resolveInfo = resolveInfos[index]
                // Each app that can handle the intent gets access to the URI, because the URI
                // points into this app's private cache.
                activity.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    imageUri,
                    3
                )
            }
        } catch (e: Exception) {
            // A failure while granting access is only printed, and the launch is still attempted.
            e.printStackTrace()
        }


        // A null result means no camera app is available; the picker is then prepared again
        // instead of launching.
        if (cameraIntent.resolveActivity(easyImage.context.packageManager) != null) {
            easyImageConfig.startForResult(cameraIntent, 34964)
        } else {
            Log.e("EasyImage", "No app capable of handling camera intent")
            easyImage.prepare()
        }
    }

    // Permission denied
    override fun onDenied() {

        ToastUtils.showShort(activity.translations.common_photo_search_first_camera_permission_screen_text)

    }
}
