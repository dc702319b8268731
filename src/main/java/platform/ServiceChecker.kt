package platform

/**
 * True when Google Play services are missing (a Huawei device); App sets it at start, and screen
 * tracking is skipped while it is set.
 */
object ServiceChecker {
    @JvmField
    var isHms = false
}
