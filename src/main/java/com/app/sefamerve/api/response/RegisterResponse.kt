/*
 * Holds the customer_id from a registration reply and extends BaseResponse.
 */
package com.app.sefamerve.api.response

data class RegisterResponse(
    val customer_id: Int
):BaseResponse()
