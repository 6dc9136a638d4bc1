package unnamed

internal class TimeoutSelectClause(val timeMillis: Long) {

    val selectClause: SelectClause0
        get() = SelectClause0Impl(this, RegisterFunction as RegistrationFunction)

    /**
     * Selects right away when the timeout is not positive, otherwise schedules the selection
     * after [timeMillis].
     */
    fun register(select: SelectInstance<*>, param: Any?) {
        if (timeMillis <= 0) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        val action = TimeoutTrigger(select, this)
        // The cast gives access to context, whose delay schedules the timeout.
        select as SelectImplementation<*>
        val context = select.context
        // Disposing on completion cancels the pending timeout if another clause wins first.
        select.disposeOnCompletion(context.delay.invokeOnTimeout(timeMillis, action, context))
    }
}
