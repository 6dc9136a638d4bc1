/*
 * Fixed type constructor for the built-ins' nullable Any, with out variance; refining returns the
 * same instance.
 */
package unnamed

class NullableAnyType(kotlinBuiltIns: BuiltInTypes) : TypeConstructor() {

    override val type: AbstractEntry = kotlinBuiltIns.nullableAnyType

    override val isFixed: Boolean
        get() = true

    override fun getProjectionKind(): Variance = Variance.OUT_VARIANCE

    override fun refine(kotlinTypeRefiner: TypeRefiner): Child = this
}
