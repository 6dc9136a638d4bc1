/*
 * Finds the descriptor for a Java class by one of three routes. Source-origin classes come from
 * the resolver cache. Nested classes are looked up in the resolved outer class's inner-class
 * scope. Top-level classes come from their package fragment. A missing name, owner or fragment
 * gives null.
 */
package unnamed

class ClassDescriptorResolver(
    val packageFragmentProvider: LazyJavaPackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {
    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName

        if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return javaResolverCache.getClassResolvedFromSource(fqName)
        }

        val outerClass = javaClass.outerClass
        when {
            outerClass != null -> {
                // Recurses up the chain of outer classes; if any owner fails to resolve, the whole
                // result is null.
                val ownerDescriptor = resolveClass(outerClass) ?: return null
                return ownerDescriptor.unsubstitutedInnerClassesScope.getContributedClassifier(
                    javaClass.name,
                    NoLookupLocation.FROM_JAVA_LOADER
                ) as? ClassDescriptor
            }

            fqName == null -> return null
            else -> {
                val parentPackage = fqName.parent()
                // Only the first fragment returned for the parent package is searched.
                val fragment = packageFragmentProvider.getPackageFragments(parentPackage).firstOrNull()
                    ?: return null
                return fragment.findClassifierByJavaClass(javaClass)
            }
        }
    }
}
