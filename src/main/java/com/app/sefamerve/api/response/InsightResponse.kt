package com.app.sefamerve.api.response

/**
 * A suggestion: value is shown, url opens the product list.
 */
data class InsightResponse(
    val value: String = "",
    val url: String = "",
    val rest_link: String = "",
    val require_login: Boolean = false
)
