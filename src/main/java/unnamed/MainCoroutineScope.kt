package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Always returns EmptyContext, so this scope supplies no job or dispatcher.
 */
internal object MainCoroutineScope : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyContext
}
