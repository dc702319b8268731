/*
 * A BooleanCondition whose identity is its FalseSupplier delegate. Equals holds for any
 * BooleanCondition that is also a FunctionAdapter with the same delegate, and hashCode follows
 * that delegate.
 */
package app.ui

import condition.BooleanCondition
import kotlin.jvm.internal.FunctionAdapter

class FalseValueMatcher : BooleanCondition, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return FalseSupplier
    }

    override fun equals(other: Any?): Boolean {
        return other is BooleanCondition && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
