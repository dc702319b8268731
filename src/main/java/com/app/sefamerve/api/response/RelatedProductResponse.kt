/*
 * Describes one related product with image, name and link; both prices are strings.
 */
package com.app.sefamerve.api.response

data class RelatedProductResponse(
    val image: String,
    val link: LinkResponse,
    val name: String,
    val price: String,
    val price_market: String
)
