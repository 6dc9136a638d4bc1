/*
 * Supplies the same stored type whatever module it is asked with.
 */
package unnamed

class FixedTypeProvider(val type: AbstractEntry) : (ModuleDescriptor) -> AbstractEntry {
    override fun invoke(module: ModuleDescriptor) = type
}
