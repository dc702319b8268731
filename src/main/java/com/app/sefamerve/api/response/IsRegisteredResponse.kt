/*
 * Whether an account already exists, plus the common fields.
 */
package com.app.sefamerve.api.response

data class IsRegisteredResponse(
    val is_registered: Boolean = false
) : BaseResponse()
