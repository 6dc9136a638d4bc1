package unnamed

import kotlin.coroutines.Continuation

/**
 * Returns completion itself; the cast only narrows the in-projected type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> identity(completion: Continuation<in T>): Continuation<T> = completion as Continuation<T>

fun markSuspended(frame: Continuation<*>) {
    // no need to do anything
}

fun markResumed(frame: Continuation<*>) {
    // no need to do anything
}
