/*
 * Answers lookups against a fixed collection of providers by comparing each provider's e() result
 * with the requested key. Matching providers are added to a caller's collection, checked for
 * existence, or returned as a new list. Descendant lookup maps each provider through e() before
 * filtering.
 */
package unnamed

class CompositePackageFragmentProvider(
    private val providers: Collection<ka4>,
) : FilterStore {


    override fun updateFilters(
        fqName: wy1,
        packageFragments: MutableCollection<ka4>,
    ) {
        for (provider in providers) {
            if (provider.e() == fqName)
                packageFragments.add(provider)
        }
    }

    override fun containsFilter(fqName: wy1): Boolean =
        providers.any { it.e() == fqName }

    override fun resolveClassifiers(
        fqName: wy1,
    ): List<ka4> =
        providers.filter { it.e() == fqName }

    override fun findDescendantsMatching(
        fqName: wy1,
        nameFilter: (wu3) -> Boolean,
    ): Collection<wy1> =
        providers.asSequence()
            .map { it.e() }
            .filter {
                // Items whose d() is true are dropped whatever their key.
                if (it.d()) false
                else it.e() == fqName
            }
            .toList()
}
