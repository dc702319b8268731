package com.app.sefamerve.api.analytics

/**
 * One product as the shop's web pages report it to the app's analytics calls.
 */
data class ProductAnalyticsModel(
    val id: String = "",
    val name: String? = null,
    val price: Double? = null,
    val quantity: Long? = null,
    var image_url: String? = null
)
