/*
 * Every level has a default, so a report that lacks any level still gives an empty product list.
 */
package com.app.sefamerve.api.analytics

/**
 * The web page's remove-from-cart report: ecommerce.remove.products.
 */
data class ItemRemovedFromCartModel(val ecommerce: Ecommerce = Ecommerce()) {
    data class Ecommerce(val remove: Remove = Remove())

    data class Remove(val products: List<ProductAnalyticsModel> = emptyList())
}
