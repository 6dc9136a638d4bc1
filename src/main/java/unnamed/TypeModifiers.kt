/*
 * Holds nullability and projection flags for a type, together with optional nested modifiers for
 * its bounds; boundFor chooses among those bounds by variance. The companion object keeps shared
 * presets, and several of them nest DEFAULT as their upper bound.
 */
package unnamed

/**
 * inVarianceBound and invariantBound default to upperBound, so a preset that sets only upperBound
 * gives that same bound for every variance.
 */
internal class TypeModifiers(
    val nullable: Boolean = true,
    val definitelyNotNull: Boolean = true,
    val starProjection: Boolean = false,
    val flexible: Boolean = false,
    val raw: Boolean = false,
    val upperBound: TypeModifiers? = null,
    val inner: Boolean = true,
    val inVarianceBound: TypeModifiers? = upperBound,
    val invariantBound: TypeModifiers? = upperBound,
    val abbreviated: Boolean = false,
) {
    /**
     * abbreviated is not passed, so the copy always has abbreviated set to false.
     */
    fun makeDefinitelyNotNull() =
        TypeModifiers(
            nullable, true, starProjection, flexible, raw, upperBound, inner, inVarianceBound, invariantBound
        )

    /**
     * A star projection requested as a type returns itself. Otherwise IN_VARIANCE, INVARIANT and
     * any other variance each pick their own bound, falling back to this when that bound is null;
     * for example, DEFAULT_STAR with INVARIANT gives DEFAULT.
     */
    fun boundFor(effectiveVariance: Variance, isForType: Boolean): TypeModifiers {
        if (isForType && starProjection) {
            return this
        }
        return when (effectiveVariance) {
            Variance.IN_VARIANCE -> inVarianceBound
            Variance.INVARIANT -> invariantBound
            else -> upperBound
        } ?: this
    }

    companion object {
        val DEFAULT = TypeModifiers()
        val DEFAULT_NOT_NULL = TypeModifiers(abbreviated = true)
        val STAR_NULLABLE_OUT = TypeModifiers(definitelyNotNull = true)
        val DEFAULT_STAR = TypeModifiers(
            nullable = false,
            definitelyNotNull = false,
            upperBound = DEFAULT
        )
        val DEFAULT_NULLABLE_OUT = TypeModifiers(
            nullable = false,
            definitelyNotNull = false,
            upperBound = DEFAULT_NOT_NULL,
            abbreviated = true
        )
        val DEFAULT_NOT_NULL_OUT = TypeModifiers(
            nullable = false,
            definitelyNotNull = true,
            upperBound = DEFAULT
        )
        val DEFAULT_INNER = TypeModifiers(
            flexible = true,
            upperBound = DEFAULT
        )
        val DEFAULT_INNER_NOT_NULL = TypeModifiers(
            flexible = true,
            upperBound = DEFAULT,
            inner = false
        )
        val DEFAULT_INVARIANT = TypeModifiers(
            nullable = false,
            definitelyNotNull = false,
            starProjection = true,
            upperBound = DEFAULT
        )
    }
}
