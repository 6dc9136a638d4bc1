/*
 * Translates protobuf metadata enums for class kind, modality and variance into their ClassKind,
 * Modality and Variance counterparts, each through one when expression.
 */
package unnamed

internal object MetadataMappers {

    /**
     * A null or unlisted kind falls back to CLASS.
     */
    fun mapClassKind(protoClassKind: ProtoClass.Kind?): ClassKind = when (protoClassKind) {
        ProtoClass.Kind.CLASS -> ClassKind.CLASS
        ProtoClass.Kind.INTERFACE -> ClassKind.INTERFACE
        ProtoClass.Kind.ENUM_CLASS -> ClassKind.ENUM_CLASS
        ProtoClass.Kind.ENUM_ENTRY -> ClassKind.ENUM_ENTRY
        ProtoClass.Kind.ANNOTATION_CLASS -> ClassKind.ANNOTATION_CLASS
        // Plain and companion objects are not told apart, so both map to OBJECT.
        ProtoClass.Kind.OBJECT, ProtoClass.Kind.COMPANION_OBJECT -> ClassKind.OBJECT
        else -> ClassKind.CLASS
    }

    /**
     * A null or unlisted modality defaults to FINAL.
     */
    fun mapModality(protoModality: ProtoModality?): Modality = when (protoModality) {
        ProtoModality.FINAL -> Modality.FINAL
        ProtoModality.OPEN -> Modality.OPEN
        ProtoModality.ABSTRACT -> Modality.ABSTRACT
        ProtoModality.SEALED -> Modality.SEALED
        else -> Modality.FINAL
    }

    fun mapProjection(projection: ProtoType.Argument.Projection): Variance = when (projection) {
        ProtoType.Argument.Projection.IN -> Variance.IN_VARIANCE
        ProtoType.Argument.Projection.OUT -> Variance.OUT_VARIANCE
        ProtoType.Argument.Projection.INV -> Variance.INVARIANT
        // STAR has no Variance counterpart, so callers must handle star projections before
        // calling; passing STAR throws IllegalArgumentException with the value in the message.
        ProtoType.Argument.Projection.STAR -> throw IllegalArgumentException(
            "Only IN, OUT and INV are supported. Actual argument: $projection"
        )
    }

    /**
     * Unlike mapProjection, this mapping cannot throw, because each of the three listed variances
     * has a direct counterpart.
     */
    fun mapVariance(variance: ProtoTypeParameter.Variance): Variance = when (variance) {
        ProtoTypeParameter.Variance.IN -> Variance.IN_VARIANCE
        ProtoTypeParameter.Variance.OUT -> Variance.OUT_VARIANCE
        ProtoTypeParameter.Variance.INV -> Variance.INVARIANT
    }
}
