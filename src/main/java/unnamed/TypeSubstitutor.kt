package unnamed

/**
 * Substitution that looks up the replacement of a type by its [TypeDescriptor].
 */
abstract class TypeSubstitutor : TypeSubstitution() {

    /**
     * Returns null when the type has no replacement.
     */
    abstract fun substituteType(type: TypeDescriptor): Child?

    override fun get(key: AbstractEntry): Child? {
        return substituteType(key.getType())
    }

    companion object Companion {
        public fun create(kotlinType: AbstractEntry): TypeSubstitution =
            create(kotlinType.getType(), kotlinType.getArguments())

        @JvmStatic
        public fun create(
            typeConstructor: TypeDescriptor,
            arguments: List<Child>
        ): TypeSubstitution {
            val parameters = typeConstructor.getParameters()
            // Only the last parameter is checked. If it is captured, every parameter is matched
            // by its type constructor.
            val size = parameters.lastOrNull()
            // Captured parameters are matched by their type constructors instead of by index
            if (size != null && size.isCaptured()) {
                // zip stops at the shorter list, so any extra parameters or arguments are dropped.
                return create(
                    typeConstructor.getParameters().map { it.getTypeConstructor() }.zip(arguments).toMap()
                )
            }

            // Otherwise parameters and arguments are paired by position.
            return IndexedTypeSubstitution(parameters, arguments)
        }

        /**
         * Captured types are not approximated unless asked.
         */
        @JvmStatic
        @JvmOverloads
        public fun create(
            substitution: Map<TypeDescriptor, Child>,
            approximateCapturedTypes: Boolean = false
        ): TypeSubstitutor =
            MapTypeSubstitutor(substitution, approximateCapturedTypes)
    }
}
