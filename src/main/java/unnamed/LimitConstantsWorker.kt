package unnamed

class LimitConstantsWorker constructor(
    dispatcher: ow0,
    private val limitConstants: LimitConstants
) : UseCase<Boolean, Int>(dispatcher) {

    /**
     * true selects enabledLimit(), false selects disabledLimit(), and the value is returned as is.
     */
    public override suspend fun execute(params: Boolean): Int {
        val limit = if (params) {
            limitConstants.enabledLimit()
        } else {
            limitConstants.disabledLimit()
        }

        return limit
    }
}
