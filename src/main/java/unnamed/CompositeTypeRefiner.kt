/*
 * Chains two refiners so they act as one: applyAnnotations and enhanceTopLevelType feed the first
 * one's result into the second, and each nullability check holds when either side's does.
 * Instances come only from create, since the constructor is private.
 */
package unnamed

// Applies the first refiner, then the second one
class CompositeTypeRefiner private constructor(private val first: TypeRefinerBase, private val second: TypeRefinerBase) : TypeRefinerBase() {

    override fun isNullableEither(): Boolean = first.isNullableEither() || second.isNullableEither()

    override fun isDefinitelyNotNullEither(): Boolean = first.isDefinitelyNotNullEither() || second.isDefinitelyNotNullEither()

    override fun isTrivial(): Boolean = false

    override fun applyAnnotations(annotations: Annotations): Annotations =
        second.applyAnnotations(first.applyAnnotations(annotations))

    override fun getProjection(key: AbstractEntry): Child? {
        // The second refiner is asked only when the first gives null.
        return first.getProjection(key) ?: second.getProjection(key)
    }

    override fun enhanceTopLevelType(topLevelType: AbstractEntry, position: TypePosition): AbstractEntry =
        second.enhanceTopLevelType(first.enhanceTopLevelType(topLevelType, position), position)

    companion object {

        @JvmStatic
        fun create(first: TypeRefinerBase, second: TypeRefinerBase): TypeRefinerBase {
            // Trivial sides are dropped rather than wrapped; if both are trivial, second is
            // returned.
            if (first.isTrivial()) return second
            if (second.isTrivial()) return first
            return CompositeTypeRefiner(first, second)
        }
    }
}
