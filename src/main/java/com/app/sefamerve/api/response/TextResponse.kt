/*
 * A piece of text and the link that goes with it.
 */
package com.app.sefamerve.api.response

data class TextResponse(
    val text: String = "",
    val link: String = ""
)
