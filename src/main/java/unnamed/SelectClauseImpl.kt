/*
 * Wraps a clause object and three functions supplied at construction and returns them unchanged
 * through SelectClause2's properties. Note that processResFunc is exposed as thirdHandler and
 * onCancellationConstructor as secondHandler, so the property order differs from the constructor
 * order.
 */
package unnamed

internal class SelectClauseImpl<Q>(
    private val clauseObject: Any,
    private val regFunc: RegistrationFunction,
    private val processResFunc: ProcessResultFunction,
    private val onCancellationConstructor: OnCancellationConstructor
) : SelectClause2<Q> {
    override val value: Any
        get() = clauseObject
    override val firstHandler: RegistrationFunction
        get() = regFunc
    override val secondHandler: OnCancellationConstructor
        get() = onCancellationConstructor
    override val thirdHandler: ProcessResultFunction
        get() = processResFunc
}
