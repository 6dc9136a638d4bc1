package unnamed

/**
 * Suspending shortcut for [Deferred2.awaitValue].
 */
suspend inline fun <T> Deferred2<T>.await(): T = awaitValue()
