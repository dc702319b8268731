/*
 * Takes the text that ChangeLanguageViewModel posts to errorData and shows it as a short toast.
 */
package changelanguage

import com.app.sefamerve.activity.changelanguage.ChangeLanguageActivity
import com.blankj.utilcode.util.ToastUtils

/**
 * Shows why the country update failed.
 */
class ErrorTarget(val activity: ChangeLanguageActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtils.showShort(message)
    }
}
