/*
 * Internal wrappers over the standard library's createCoroutine and startCoroutine, with or
 * without a receiver. Each coroutine's result or exception goes to the given completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.startCoroutine

/**
 * Returns the coroutine without running it. Resuming the returned continuation with Unit starts
 * the block.
 */
internal fun <R, T> (suspend R.() -> T).createCoroutineWithReceiver(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    return createCoroutine(receiver, completion)
}

internal fun <T> (suspend () -> T).startSuspendBlock(completion: Continuation<T>) {
    startCoroutine(completion)
}

internal fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    startCoroutine(receiver, completion)
}
