/*
 * Supplies a ClassScope where every lookup comes up empty. Descriptor, function and variable
 * queries return empty lists, and classifier queries return null. The two name sets are derived
 * from getContributedDescriptors, so a subclass that overrides only that method also fills
 * functionNames and variableNames.
 */
package unnamed

import java.util.LinkedHashSet

abstract class BaseMemberScope : ClassScope {

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean,
    ): Collection<DeclarationDescriptor> = emptyList()

    /**
     * Recomputed on each read. It keeps only SimpleFunctionDescriptor names, in descriptor order,
     * and the LinkedHashSet drops duplicate names.
     */
    override val functionNames: Set<Name>
        get() = getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, alwaysTrue())
            .filterIsInstance<unnamed.SimpleFunctionDescriptor>().mapTo(LinkedHashSet()) { it.name }

    override fun getContributedFunctions(name: Name, location: LocationProvider) = emptyList<unnamed.SimpleFunctionDescriptor>()

    override val classifierNames: Set<Name>? get() = null

    override fun getContributedVariables(name: Name, location: LocationProvider) = emptyList<unnamed.FunctionDescriptor2>()

    /**
     * Works like functionNames, but keeps the names of FunctionDescriptor2 entries instead.
     */
    override val variableNames: Set<Name>
        get() = getContributedDescriptors(DescriptorKindFilter.VARIABLES, alwaysTrue())
            .filterIsInstance<unnamed.FunctionDescriptor2>().mapTo(LinkedHashSet()) { it.name }

    override fun getContributedClassifier(name: Name, location: LocationProvider): ClassifierDescriptor? = null
}
