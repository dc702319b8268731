/*
 * The logged-in customer; login stores its id and also the whole object.
 */
package com.app.sefamerve.api.response

data class CustomerInfoResponse(
    val id: Int = 0,
    val third_id: String = ""
)
