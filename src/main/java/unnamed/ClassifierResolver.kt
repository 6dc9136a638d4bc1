/*
 * Declares lookup of package views for a class id, and of descendant class ids that pass a name
 * filter.
 */
package unnamed

interface ClassifierResolver {
    fun resolveClassifiers(classId: ClassId): List<PackageViewDescriptor>
    fun findDescendantsMatching(classId: ClassId, nameFilter: (name: Name?) -> Boolean): Collection<ClassId>
}
