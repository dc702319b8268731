package app.ui

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.app.sefamerve.MainActivity
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import pl.aprilapps.easyphotopicker.MediaFile

class CameraPermissionCallback(private val activity: MainActivity) : com.blankj.utilcode.util.d_2.c_2 {

    // Permission granted: open the camera with a temporary output file
    override fun a() {
        val easyImage = activity.imagePicker.value as mj.a_2

        easyImage.a()
        val easyImageConfig = easyImage.b(activity)
        val contextU = easyImage.b
        // The cache subfolder is created on first use.
        val easyImageFiles = File(contextU.cacheDir, "EasyImage")
        if (!easyImageFiles.exists()) {
            easyImageFiles.mkdirs()
        }
        // A timestamp prefix plus createTempFile's unique suffix keeps file names distinct.
        val newFile = File.createTempFile(
            "ei_" + System.currentTimeMillis(),
            ".jpg",
            easyImageFiles
        )
        val context = contextU.applicationContext
        val uri: Uri = z.b_2.a(contextU, "${context.packageName}.easyphotopicker.fileprovider")
            .b(newFile)
        easyImage.a = MediaFile(uri, newFile)
        // This throws if the config holds no activity from any of its three sources.
        val activity = (easyImageConfig.b ?: easyImageConfig.a?.activity ?: easyImageConfig.c?.activity)!!
        val imageUri = easyImage.a!!.a
        val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")

        try {
            // Every app that can handle the capture intent is granted access to the output URI.
            cameraIntent.putExtra("output", imageUri)
            val resolveInfos = activity.packageManager.queryIntentActivities(cameraIntent, 65536)
            val count = resolveInfos.size
            for (index in 0 until count) {
                val resolveInfo = resolveInfos[index]
                activity.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    imageUri,
                    3
                )
            }
        } catch (e: Exception) {
            // Grant errors are only printed, and the launch is still attempted.
            e.printStackTrace()
        }


        // Without a camera app nothing launches and only an error is logged.
        if (cameraIntent.resolveActivity(easyImage.b.packageManager) != null) {
            easyImageConfig.a(cameraIntent, 34964)
        } else {
            Log.e("EasyImage", "No app capable of handling camera intent")
            easyImage.a()
        }
    }

    // Permission denied
    override fun b() {

        ToastUtils.b(activity.translations.common_photo_search_first_camera_permission_screen_text)

    }
}
