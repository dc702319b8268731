/*
 * One page of outfits, plus the paging of the whole list.
 */
package com.app.sefamerve.api.response

data class CombinesResponse(
    val items: List<CombineModelResponse> = emptyList(),
    val sub_pages: SubPages = SubPages()
) : BaseResponse()
