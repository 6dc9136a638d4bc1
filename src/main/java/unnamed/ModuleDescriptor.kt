/*
 * Describes a module as the root of a declaration tree, giving access to its built-in types,
 * packages, capabilities and dependency modules. It has no containing declaration, and visitors
 * reach it through visitModuleDeclaration.
 */
package unnamed

interface ModuleDescriptor : DeclarationDescriptor {
    val builtIns: KotlinBuiltIns

    fun <T> getCapability(capability: ContextKey<T>): T?

    override fun getContainingDeclaration(): DeclarationDescriptor? = null

    fun getPackage(fqName: FilterKey): ResultList

    fun getSubPackagesOf(fqName: FilterKey, nameFilter: (Name) -> Boolean): Collection<FilterKey>

    fun isFriend(other: ModuleDescriptor): Boolean

    fun getAllDependencyModules(): List<ModuleDescriptor>

    override fun <R, D> accept(visitor: DeclarationVisitor<R, D>, data: D): R = visitor.visitModuleDeclaration(this, data)
}
