/*
 * Delegates all four CoroutineContext operations to originalContext, so elements and keys come
 * only from it; cause is never an element and can be read only through this object.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineContext] that forwards everything to [originalContext] and carries
 * the [Throwable] [cause].
 */
class ExceptionalContext(val cause: Throwable, val originalContext: CoroutineContext) :
    CoroutineContext {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        originalContext.fold(initial, operation)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        originalContext[key]

    /**
     * The result comes straight from originalContext, so cause is dropped after minusKey or plus.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        originalContext.minusKey(key)

    override fun plus(context: CoroutineContext): CoroutineContext =
        originalContext.plus(context)
}
