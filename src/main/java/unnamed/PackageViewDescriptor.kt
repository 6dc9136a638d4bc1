/*
 * Describes a package view by qualified name, owning module and member scope.
 */
package unnamed

interface PackageViewDescriptor : DeclarationDescriptor {
    val fqName: FqName
    val module: ModuleDescriptor

    fun getMemberScope(): MemberScope
}
