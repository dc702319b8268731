/*
 * A product detail answer; product stays null when none came back.
 */
package com.app.sefamerve.api.response

data class ProductResponse(
    val product: ProductModelResponse? = null
) : BaseResponse()
