/*
 * The cart: its products (id and image only), the total item quantity and a link.
 */
package com.app.sefamerve.api.response

data class CartResponse(
    val products: List<CartProductResponse> = emptyList(),
    val total_quantity_in_cart: Int = 0,
    val link: LinkResponse = LinkResponse()
) : BaseResponse()

data class CartProductResponse(
    val product_id: Int = 0,
    val image: String = ""
)
