/*
 * A single function object that always returns false; FalseValueMatcher uses it as its identity.
 */
package app.ui

object FalseSupplier : () -> Boolean {
    override operator fun invoke(): Boolean {
        return false
    }
}
