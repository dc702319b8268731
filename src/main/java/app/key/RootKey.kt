/*
 * Defines a Koin qualifier whose value is the fixed string "-Root-", so all RootKey instances are
 * equal, hash alike and print as that string.
 */
package app.key

import org.koin.core.qualifier.Qualifier

class RootKey : Qualifier {
    override val value = "-Root-"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is RootKey) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
