/*
 * Holds a title and description pair for the return rules text.
 */
package com.app.sefamerve.api.response

data class ReturnRules(
    val description: String,
    val title: String
)
