package config

/**
 * True when the device has no Google services (HMS); analytics and screen tracking are then off.
 * App sets it at start.
 */
object AppFlavor {
    @JvmField
    var IS_HMS: Boolean = false
}
