package app.ui

import kotlin.jvm.internal.FunctionAdapter

class FalseValueMatcher : b1.b_2.a_2, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return FalseSupplier
    }

    /**
     * It equals any adapter of the same interface with the same delegate, and hashCode is kept
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean {
        return other is b1.b_2.a_2 && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
