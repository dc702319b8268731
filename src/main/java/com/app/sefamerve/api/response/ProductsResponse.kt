/*
 * Carries a product listing with its filters, sorting and sub-pages, and extends BaseResponse.
 */
package com.app.sefamerve.api.response

import java.util.ArrayList

data class ProductsResponse(
    val customer_id:Int,
    val filters: ArrayList<FilterResponse>,
    val filters_sort: FiltersSort,
    val items: List<ProductResponseModel>,
    val products_count: Int,
    val sub_pages: SubPages,
    val title: String
): BaseResponse()
