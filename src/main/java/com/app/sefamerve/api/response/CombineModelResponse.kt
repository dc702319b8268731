package com.app.sefamerve.api.response

/**
 * An outfit and the products it is made of.
 */
data class CombineModelResponse(
    val combine_id: Int = 0,
    val name: String = "",
    val image: String = "",
    val link: LinkResponse? = null,
    val products: List<ProductCombineModel> = emptyList()
)
