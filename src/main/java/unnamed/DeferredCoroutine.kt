/*
 * Adapts a deferred to AsyncValueProvider: fetch suspends for the result, while value reads the
 * current state without waiting.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal open class DeferredCoroutine<T>(
    parentContext: CoroutineContext,
    active: Boolean
) : AbstractDeferred<T>(parentContext, true, active), AsyncValueProvider<T> {
    override suspend fun fetch(): T = awaitResult() as T
    override val value: T get() = state as T
}
