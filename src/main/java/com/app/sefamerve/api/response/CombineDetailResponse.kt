/*
 * The detail of one outfit; combine stays null when the answer has none.
 */
package com.app.sefamerve.api.response

data class CombineDetailResponse(
    val combine: CombineModelResponse? = null
) : BaseResponse()
