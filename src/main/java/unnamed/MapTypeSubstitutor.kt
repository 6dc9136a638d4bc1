package unnamed

/**
 * Substitutor that is based on map from type parameter type constructor to type projection
 */
internal class MapTypeSubstitutor(
    private val map: Map<TypeDescriptor, Child>,
    private val approximate: Boolean
) : TypeSubstitutor() {
    /**
     * A type missing from the map yields null, meaning it is left as is.
     */
    override fun substituteType(type: TypeDescriptor): Child? = map[type]

    override val approximateCapturedTypes: Boolean get() = approximate

    /**
     * Empty exactly when the map has no entries.
     */
    override fun isEmpty(): Boolean = map.isEmpty()
}
