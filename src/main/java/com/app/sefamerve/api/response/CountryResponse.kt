package com.app.sefamerve.api.response

/**
 * Shown in the country spinner, which prints toString().
 */
data class CountryResponse(
    val country_id: Int = 0,
    val code: String = "",
    val name: String = "",
    val currency: String = ""
) {
    override fun toString(): String = name
}
