/*
 * Defines a coroutine context element that wraps continuations and later releases them, stored
 * under its companion Key. Its get and minusKey overrides also accept a SafeCastKey, checking it
 * against this element's own key before casting.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element that intercepts continuations through [interceptContinuation].
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    /**
     * Returns the intercepted continuation.
     */
    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    /**
     * Releases a continuation that was previously intercepted via [interceptContinuation].
     */
    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is SafeCastKey<*>) {
            /**
             * A SafeCastKey finds this element only when it matches this key and the cast
             * succeeds; otherwise the result is null.
             */
            if (key.matches(this.key)) key.safeCast(this as CoroutineContext.Element) as? E else null
        } else {
            if (Key === key) this as E else null
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is SafeCastKey<*>) {
            // A successful match removes the element and leaves an empty context; any other key
            // returns this element unchanged.
            if (key.matches(this.key) && key.safeCast(this) != null) EmptyCoroutineContext else this
        } else {
            if (Key === key) EmptyCoroutineContext else this
        }
}
