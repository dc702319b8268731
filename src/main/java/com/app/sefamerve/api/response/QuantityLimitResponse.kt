/*
 * Holds an integer quantity range given by a max and a min value.
 */
package com.app.sefamerve.api.response

data class QuantityLimitResponse(
    val max: Int,
    val min: Int
)
