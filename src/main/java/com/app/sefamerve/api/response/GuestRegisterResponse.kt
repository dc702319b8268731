/*
 * The customer id that a guest registration answer returns.
 */
package com.app.sefamerve.api.response

data class GuestRegisterResponse(
    val customer_id: Int = 0
) : BaseResponse()
