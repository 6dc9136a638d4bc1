/*
 * Builds coroutine scopes on the given dispatcher with a SupervisorJob, so a failing child does
 * not cancel its siblings.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ScopeProvider {
    fun createScope(
        defaultDispatcher: CoroutineDispatcher,
    ): CoroutineScope =
        CoroutineScope(context = SupervisorJob().plus(context = defaultDispatcher))
}
