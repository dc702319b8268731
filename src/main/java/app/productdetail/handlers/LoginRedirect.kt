/*
 * Starts LoginAndRegisterActivity through ActivityUtils when invoked as a dialog button callback,
 * and does nothing to the dialog itself.
 */
package app.productdetail.handlers

import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.loginandregister.LoginAndRegisterActivity

object LoginRedirect : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        com.blankj.utilcode.util.ActivityUtils.startActivity(LoginAndRegisterActivity::class.java)
    }
}
