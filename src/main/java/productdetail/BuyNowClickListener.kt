package productdetail

import android.view.View
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Buy now: adds the product like the add-to-cart button, with isFavoriteChecked set so that
 * AddToCartObserver opens the cart instead of showing its dialog.
 */
class BuyNowClickListener(private val activity: ProductDetailActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.isFavoriteChecked = true
        activity.addToCart()
    }
}
