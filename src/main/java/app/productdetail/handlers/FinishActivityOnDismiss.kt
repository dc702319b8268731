package app.productdetail.handlers

import app.dialog.AlertDialogBuilder
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Dialog callback that ignores the dialog and closes the product detail screen.
 */
class FinishActivityOnDismiss(private val activity: ProductDetailActivity) : (AlertDialogBuilder) -> Unit {

    override fun invoke(dialog: AlertDialogBuilder) {
        activity.finish()
    }
}
