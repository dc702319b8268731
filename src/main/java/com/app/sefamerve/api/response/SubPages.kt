package com.app.sefamerve.api.response

/**
 * Paging of a list answer.
 */
data class SubPages(
    val page_num: Int = 1,
    val total_pages: Int = 1
)
