/*
 * One named attribute of a product and its list of values.
 */
package com.app.sefamerve.api.response

data class AttributeResponse(
    val attribute_name: String = "",
    val attribute_values: List<String> = emptyList()
)
