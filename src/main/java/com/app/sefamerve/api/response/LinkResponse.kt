package com.app.sefamerve.api.response

/**
 * type is one of combines, product_detail, product_list, combine_detail, webview, rest_trigger.
 */
data class LinkResponse(
    val type: String = "",
    val path: String = ""
)
