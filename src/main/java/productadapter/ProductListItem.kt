package productadapter

import com.app.sefamerve.api.response.ProductResponseModel

/**
 * One row of a product list: viewType 0 the list's title, 1 a product, 2 a banner.
 */
data class ProductListItem(
    val viewType: Int,
    val productResponseModel: ProductResponseModel? = null,
    val title: String? = null
)
