/*
 * Pairs each declared type parameter of one class, by position, with the default type of the
 * same-position parameter of another class, and builds a TypeSubstitutor from those pairs.
 */
package unnamed

internal fun substituteTypeParameters(from: ClassDescriptor, to: ClassDescriptor): TypeSubstitutor {
    assert(from.declaredTypeParameters.size == to.declaredTypeParameters.size)
    return TypeSubstitutor.createByConstructorsMap(
        from.declaredTypeParameters.map { it.typeConstructorProjection }
            .zip(to.declaredTypeParameters.map { it.defaultType.asTypeProjection() })
            .toMap()
    )
}
