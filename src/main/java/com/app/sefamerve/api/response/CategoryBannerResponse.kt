/*
 * A category group's name, image and link; the tree shows the name.
 */
package com.app.sefamerve.api.response

data class CategoryBannerResponse(
    val name: String = "",
    val image: String = "",
    val link: LinkResponse = LinkResponse()
)
