package unnamed

/**
 * Source of contributed descriptors and classifiers.
 */
interface ContributedDescriptorSource {
    /**
     * @return the contributed descriptors accepted by the given kind and name filters
     */
    fun getContributedDescriptors(
            kindFilter: DescriptorKindFilter = DescriptorKindFilter.ALL,
            nameFilter: (Name) -> Boolean = { true }
    ): Collection<DeclarationDescriptor>

    /**
     * @return the contributed classifier descriptor identified with provided name if such a declaration exists
     */
    fun getContributedClassifier(name: Name, location: LocationProvider): ClassifierDescriptor?
}
