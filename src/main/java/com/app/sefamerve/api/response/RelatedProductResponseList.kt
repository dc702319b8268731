/*
 * Wraps a list of RelatedProductResponse items in a single object.
 */
package com.app.sefamerve.api.response

data class RelatedProductResponseList(
    val list: List<RelatedProductResponse>
)
