package config

/**
 * Whether this is a debug build; a debug build skips reCAPTCHA. This build is a release build.
 */
object DebugConfig {
    @JvmField
    val isDebug: Boolean = false
}
