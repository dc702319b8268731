package com.app.sefamerve.api.response

/**
 * A product, as the list shows it and the detail screen fills its parts from.
 */
data class ProductModelResponse(
    val product_id: Int = 0,
    val name: String = "",
    val image: String = "",
    val price: String = "",
    val price_market: String = "",
    val instock: Boolean = false,
    val link: LinkResponse = LinkResponse(),
    val options: OptionResponse? = null,
    val images: List<ImageResponse> = emptyList(),
    val similar_products: List<SimilarProduct> = emptyList(),
    val related_products: List<RelatedProductResponse> = emptyList(),
    val attributes: List<AttributeResponse> = emptyList(),
    val model_sizes: List<ModelSizesAttributeResponse> = emptyList(),
    val product_review: ProductReview? = null,
    val quantity_limit: QuantityLimitResponse? = null,
    val return_rules: ReturnRules? = null,
    val size_chart_link: String = "",
    val size_chart_link_inch: String = ""
)

/**
 * The size choice of a product.
 */
data class OptionResponse(
    val product_option_id: Int = 0,
    val name: String = "",
    val option_values: List<OptionValueResponse> = emptyList()
)
