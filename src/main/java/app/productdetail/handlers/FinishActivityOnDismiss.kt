/*
 * Closes the product detail activity whenever it is called with a dialog; the dialog argument is
 * ignored.
 */
package app.productdetail.handlers

import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

class FinishActivityOnDismiss(private val activity: ProductDetailActivity) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}
