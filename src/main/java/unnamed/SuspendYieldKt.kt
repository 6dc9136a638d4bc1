package unnamed

import kotlinx.coroutines.yield

/**
 * Suspends the coroutine so that other coroutines of the same dispatcher can execute
 */
suspend fun yieldToDispatcher() = yield()
