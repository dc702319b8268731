// Stands in for the Criteo Events SDK's basket product (product id and price, and a quantity),
// which the web bridge's purchase event builds; the SDK is not served.
package cart

class TransactionItem(id: String, price: Double, val quantity: Int) {

    val product = Product(id, price)

    class Product(val id: String, val price: Double)
}
