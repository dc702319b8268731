package com.app.sefamerve.api.response

/**
 * Another colour of the same product.
 */
data class SimilarProduct(
    val color_hex: String = "",
    val name: String = "",
    val image: String = "",
    val link: LinkResponse = LinkResponse()
)
