/*
 * Wraps the TextResponse list that carries the register ad notify text.
 */
package com.app.sefamerve.api.response

data class RegisterTextRegisterAdNotifyResponse(
    val texts: List<TextResponse>
)
