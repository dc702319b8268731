/*
 * The countries the country spinner offers, plus the common fields.
 */
package com.app.sefamerve.api.response

data class CountriesResponse(
    val countries: List<CountryResponse> = emptyList()
) : BaseResponse()
