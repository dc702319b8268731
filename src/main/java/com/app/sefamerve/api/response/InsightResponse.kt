package com.app.sefamerve.api.response

/**
 * A suggestion: value is shown, url opens the product list; rest_link is the same as a link.
 */
data class InsightResponse(
    val value: String = "",
    val url: String = "",
    val rest_link: LinkResponse = LinkResponse(),
    val require_login: Boolean = false
)
