/*
 * Handles a tap in a dialog list by comparing the tapped text with two option labels. The first
 * label asks for the camera permission and passes the outcome to CameraPermissionCallback. The
 * second prepares the activity's image picker and starts a gallery pick intent through the
 * picker's launcher. Text that matches neither label does nothing.
 */
package app.ui

import android.content.Intent
import android.provider.MediaStore
import com.app.sefamerve.MainActivity
import com.blankj.utilcode.util.PermissionUtils
import com.afollestad.materialdialogs.MaterialDialog

class PermissionPickAction(private val option1: String, private val option2: String, private val activity: MainActivity) : Function3<MaterialDialog, Int, CharSequence, Unit> {

    override fun invoke(builder: MaterialDialog, index: Int, text: CharSequence) {
        when (text) {
            option1 -> {
                PermissionUtils.permission("CAMERA")
                    .callback(CameraPermissionCallback(activity))
                    .request()
            }
            option2 -> {
                activity.imagePicker.value.prepare()
                val launcher =
                    activity.imagePicker.value.launcherFor(activity)
                val allowSelectingMultipleImages = activity.imagePicker.value.allowMultiple
                val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                // Whether several images can be picked follows the picker's allowMultiple flag.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", allowSelectingMultipleImages)
                // Request code used to identify the gallery pick result
                launcher.startForResult(intent, 34962)
            }
        }
    }
}
