package com.app.sefamerve.api.response

/**
 * A filter group; type "single_choice" allows one item.
 */
data class FilterResponse(
    val key: String = "",
    val name: String = "",
    val type: String = "",
    val items: List<FilterItemResponse> = emptyList()
)
