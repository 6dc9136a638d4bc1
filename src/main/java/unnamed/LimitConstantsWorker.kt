/*
 * Picks a list limit from LimitConstants: the pro limit when the Boolean parameter is true,
 * otherwise the free limit.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class LimitConstantsWorker constructor(
    dispatcher: CoroutineDispatcher,
    private val limitConstants: LimitConstants
) : UseCase<Boolean, Int>(dispatcher) {

    public override suspend fun execute(params: Boolean): Int {
        val limit = if (params) {
            limitConstants.getProListLimit()
        } else {
            limitConstants.getFreeListLimit()
        }

        return limit
    }
}
