/*
 * Prepares a type by unwrapping its key, approximating any captured or intersection type in it,
 * and rewrapping the result through TypeWrapping.wrap, with prepareType itself passed along. A
 * bounded type is rebuilt as a flexible type only when approximating a bound returns a different
 * object, so unchanged inputs keep their identity. A captured type gets a NewCapturedType that is
 * created on first use and cached on its constructor, so the first call changes shared descriptor
 * state.
 */
package unnamed

public abstract class TypePreparator {
    public open fun prepareType(type: Described): Key {
        // Any Described that is not an AbstractEntry fails here with IllegalArgumentException.
        require(type is AbstractEntry)
        val unwrapped = type.key
        return TypeWrapping.wrap(
            when (unwrapped) {
                is RenderableType -> {
                    approximateCapturedType(unwrapped)
                }

                is BoundedType -> {
                    val lower = approximateCapturedType(unwrapped.lowerBound)
                    val upper = approximateCapturedType(unwrapped.upperBound)

                    if (lower === unwrapped.lowerBound && upper === unwrapped.upperBound) unwrapped
                    else TypeFactory.flexibleType(lower, upper)
                }
            }, unwrapped, ::prepareType
        )
    }

    public fun approximateCapturedType(type: RenderableType): RenderableType {
        val descriptor = type.descriptor
        if (descriptor is CapturedTypeConstructor) {
            // The projected type is kept only for an IN projection; for any other variance this
            // value is null.
            val contrasting = descriptor.projection.takeIf { it.projectionKind == Variance.IN_VARIANCE }?.type?.key
            if (descriptor.capturedType == null) {
                val projection = descriptor.projection
                descriptor.capturedType = NewCapturedType(
                    projection,
                    descriptor.supertypes.map { it.key }
                )
            }
            val captureStatus = CaptureStatus.FOR_SUBTYPING
            val capturedType = descriptor.capturedType!!
            return CapturedSimpleType(captureStatus, capturedType, contrasting, type.annotations, type.isNullable)
        }
        if (descriptor is IntersectionDescriptor) {
            // Each supertype takes the outer type's nullability before the intersection is
            // rebuilt.
            val supertypes = descriptor.supertypes.map { TypeUtils.makeNullableAsSpecified(it, type.isNullable) }
            val intersection = IntersectionType(supertypes)
            return TypeFactory.intersectionType(type.annotations, intersection, emptyList(), false, type.memberScope)
        }
        if (descriptor is IntersectionType && type.isNullable) {
            // A new intersection is only built when there were supertypes to transform
            var changed = false
            val newSupertypes = descriptor.supertypes.map {
                TypeUtils.makeNullableAsSpecified(it, true).also { changed = true }
            }

            val newDescriptor = if (changed) {
                IntersectionType(newSupertypes).withAlternative(descriptor.alternative?.let { TypeUtils.makeNullableAsSpecified(it, true) })
            } else null
            // With no supertypes, the original descriptor is converted unchanged.
            return (newDescriptor ?: descriptor).toSimpleType()
        }
        return type
    }

    object Default : TypePreparator()
}
