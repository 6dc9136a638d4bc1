package unnamed

/**
 * Returns completion itself; the cast only narrows the in-projected type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> identity(completion: Continuation2<in T>): Continuation2<T> = completion as Continuation2<T>

fun markSuspended(frame: Continuation2<*>) {
    // no need to do anything
}

fun markResumed(frame: Continuation2<*>) {
    // no need to do anything
}
