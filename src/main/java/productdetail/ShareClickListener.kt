package productdetail

import android.content.Intent
import android.view.View
import com.app.sefamerve.activity.productdetail.ProductDetailActivity

/**
 * Shares the loaded product's link through the system's share sheet; before the product is
 * loaded it does nothing.
 */
class ShareClickListener(private val activity: ProductDetailActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val product = activity.product ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, product.link.path)
        activity.startActivity(Intent.createChooser(intent, product.name))
    }
}
