/*
 * Wraps a Kotlin lambda as an Action, and equality and hashing both follow the wrapped function.
 */
package unnamed

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionRunnable(private val function: () -> Unit) : Action, FunctionAdapter {
    override fun perform() = function()
    override fun equals(other: Any?): Boolean =
        other is Action && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
