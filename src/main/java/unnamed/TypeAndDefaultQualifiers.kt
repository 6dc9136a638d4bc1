package unnamed

/**
 * Represents a type with optional default qualifiers.
 */
data class TypeAndDefaultQualifiers(
    val type: AbstractEntry,
    val defaultQualifiers: DefaultQualifiers?,
    val typeParameterForArgument: TypeParameterMarker?,
    val isFromStarProjection: Boolean
)
