/*
 * The result of a two-factor check, plus the common fields.
 */
package com.app.sefamerve.api.response

data class CheckTwoFactorResponse(
    val two_factor_result: Boolean = false
) : BaseResponse()
