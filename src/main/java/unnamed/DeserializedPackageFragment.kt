/*
 * Base for package fragments whose members come from a storage manager; subclasses supply the
 * scope and lookup recording.
 */
package unnamed

abstract class DeserializedPackageFragment(
        fqName: FilterKey,
        val storageManager: StorageManager,
        module: ModuleDescriptor
) : PackageFragmentBase(module, fqName) {

    abstract fun getScope(): EngineFactory

    override fun containsDeclaredName(name: Name): Boolean {
        val scope = memberScope

        // Reports a name only when the member scope is a DeserializedClassScope that declares it;
        // any other scope gives false.
        return scope is DeserializedClassScope && name in scope.declaredNames
    }

    abstract fun recordLookup(location: LookupLocation)
}
