/*
 * A login answer: the customer id and the customer_info that LoginFragment stores.
 */
package com.app.sefamerve.api.response

data class LoginResponse(
    val customer_id: Int = 0,
    val customer_info: CustomerInfoResponse = CustomerInfoResponse()
) : BaseResponse()
