/*
 * Declares a store of filters, looked up and replaced by filter key.
 */
package unnamed

interface FilterStore : ClassifierResolver {
    fun updateFilters(key: FilterKey, filters: Collection<PackageViewDescriptor>)

    fun containsFilter(key: FilterKey): Boolean
}
