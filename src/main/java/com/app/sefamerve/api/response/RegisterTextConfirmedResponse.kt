/*
 * Wraps the TextResponse list used for the register confirmed text.
 */
package com.app.sefamerve.api.response

data class RegisterTextConfirmedResponse(
    val texts: List<TextResponse>
)
