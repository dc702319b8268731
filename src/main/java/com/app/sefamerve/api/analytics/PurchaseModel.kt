package com.app.sefamerve.api.analytics

/**
 * The web page's purchase report: order id, revenue, and ecommerce.purchase with the products,
 * the order's action fields and the items as the retargeting tracker takes them.
 */
data class PurchaseModel(
    val orderId: String? = null,
    val revenue: Double = 0.0,
    val ecommerce: Ecommerce = Ecommerce()
) {
    data class Ecommerce(val purchase: Purchase = Purchase())

    data class Purchase(
        val products: List<ProductAnalyticsModel> = emptyList(),
        val actionField: ActionField = ActionField(),
        val criteo: Criteo = Criteo()
    )

    data class ActionField(
        val affiliation: String? = null,
        val tax: String? = null,
        val shipping: String? = null,
        val coupon: String? = null
    )

    data class Criteo(val items: List<Item> = emptyList())

    data class Item(val id: String = "", val price: Double = 0.0, val quantity: Int = 0)
}
