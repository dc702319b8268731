// Stands in for the Criteo Events SDK's custom event parameter, the value type of a transaction
// event's custom parameters; the SDK is not served.
package tracking

class CustomParameter(val value: Any)
