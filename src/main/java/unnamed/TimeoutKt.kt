/*
 * Registers block with the clause of a TimeoutSelectClause built from timeMillis.
 */
package unnamed

public fun <R> SelectBuilder<R>.withTimeout(timeMillis: Long, block: suspend () -> R) {
	TimeoutSelectClause(timeMillis).selectClause.invoke(block)
}
