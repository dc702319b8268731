/*
 * The sort choices under one key; items may be null.
 */
package com.app.sefamerve.api.response

data class FiltersSort(
    val key: String = "",
    val items: List<FilterItemResponse>? = null
)
