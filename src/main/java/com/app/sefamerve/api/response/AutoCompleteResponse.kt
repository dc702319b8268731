/*
 * The suggestion list of an autocomplete answer, plus the common fields.
 */
package com.app.sefamerve.api.response

data class AutoCompleteResponse(
    val insights: List<InsightResponse> = emptyList()
) : BaseResponse()
