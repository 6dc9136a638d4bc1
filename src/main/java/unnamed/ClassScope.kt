/*
 * Contract for a scope that reports the function, variable and classifier names it holds and looks
 * up contributed descriptors by name and location.
 */
package unnamed

interface ClassScope : ContributedDescriptorSource {

    fun getFunctionNames(): Set<Name>
    fun getContributedFunctions(name: Name, location: LocationProvider): Collection<FieldDescriptor>

    fun getContributedVariables(name: Name, location: LocationProvider): Collection<FunctionDescriptor2>

    fun getClassifierNames(): Set<Name>

    fun getVariableNames(): Set<Name>

    companion object {
        // Name filter that accepts every name.
        val ALWAYS_TRUE: (Name) -> Boolean = { true }
    }

    // Scope that contributes no names
    object EmptyScope : BaseMemberScope() {
        /**
         * The three name queries all return empty sets, and the remaining members come from
         * BaseMemberScope.
         */
        override fun getFunctionNames(): Set<Name> {
            return emptySet()
        }

        override fun getClassifierNames(): Set<Name> {
            return emptySet()
        }

        override fun getVariableNames(): Set<Name> {
            return emptySet()
        }
    }
}
