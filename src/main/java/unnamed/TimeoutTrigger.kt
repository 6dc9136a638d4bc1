/*
 * Runnable that, when the timeout fires, tries selecting its clause with Unit.
 */
package unnamed

internal class TimeoutTrigger(val select: SelectInstance<*>, val clause: TimeoutSelectClause) : Runnable {

    override fun run() {
        select.trySelect(clause, Unit)
    }
}
