package app.productdetail.handlers

import com.afollestad.materialdialogs.MaterialDialog as AlertDialogBuilder
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity

/**
 * Dialog callback; the dialog argument is unused, and only the login activity class is passed on.
 */
object LoginRedirect : (AlertDialogBuilder) -> Unit {

    override fun invoke(dialog: AlertDialogBuilder) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
    }
}
