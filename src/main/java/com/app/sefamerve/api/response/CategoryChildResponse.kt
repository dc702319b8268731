/*
 * A subcategory: the name its tree row shows, and its link.
 */
package com.app.sefamerve.api.response

data class CategoryChildResponse(
    val name: String = "",
    val link: LinkResponse = LinkResponse()
)
