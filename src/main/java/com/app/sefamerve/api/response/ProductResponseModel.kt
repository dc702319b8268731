package com.app.sefamerve.api.response

/**
 * One row of a product list: a banner or a product.
 */
data class ProductResponseModel(
    val banner: BannerResponse? = null,
    val product: ProductModelResponse? = null
)
