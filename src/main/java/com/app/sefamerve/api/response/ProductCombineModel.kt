/*
 * One product inside an outfit, with its price text, its stock flag and its size options.
 */
package com.app.sefamerve.api.response

data class ProductCombineModel(
    val product_id: Int = 0,
    val name: String = "",
    val image: String = "",
    val price: String = "",
    val instock: Boolean = false,
    val options: OptionResponse = OptionResponse()
)
