/*
 * Resolves a class id by scanning its package's fragments, returning the first class found in a
 * deserialized fragment, else null.
 */
package unnamed

class PackageFragmentClassResolver(
    private val packageFragmentProvider: ClassifierResolver
) : EngineFactory {
    override fun create(classId: ClassIdKey): ClassResolution? {
        return packageFragmentProvider.packageFragments(classId.packageFqName).firstNotNullOfOrNull {
            if (it !is DeserializedPackageFragment)
                null
            else
                it.scope.findClass(classId)
        }
    }
}
