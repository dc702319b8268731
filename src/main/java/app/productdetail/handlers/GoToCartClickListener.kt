package app.productdetail.handlers

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * The added-to-cart dialog's go-to-cart button: closes the dialog and opens the cart, as the
 * toolbar's cart item does.
 */
class GoToCartClickListener(
    private val activity: ProductDetailActivity,
    private val dialog: MaterialDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.viewModel.loadCart()
        activity.shouldReload = false
    }
}
