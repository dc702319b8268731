package com.app.sefamerve.api.response

/**
 * product_ids is a comma-separated list, sent on as filter_pids.
 */
data class ImageSearchResponse(
    val product_ids: String? = null
) : BaseResponse()
