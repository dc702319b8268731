package com.app.sefamerve.api.analytics

/**
 * A checkout step reported by the web page: its products, the step number and the chosen option.
 */
data class CheckoutModel(
    val products: List<ProductAnalyticsModel> = emptyList(),
    val step: Long = 0,
    val option: String = ""
)
