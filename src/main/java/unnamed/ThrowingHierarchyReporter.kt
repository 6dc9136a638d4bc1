/*
 * Reports hierarchy and visibility problems by throwing IllegalStateException through error(), so
 * the caller stops at the first reported problem.
 */
package unnamed

object ThrowingHierarchyReporter : HierarchyReporter {
    override fun reportIncompleteHierarchy(
        descriptor: ClassDescriptor,
        unresolvedSuperClasses: List<String>,
    ) {
        error("Incomplete hierarchy for class ${descriptor.name}, unresolved classes $unresolvedSuperClasses")
    }

    override fun reportVisibilityError(descriptor: DeclarationDescriptor) {
        error("Cannot infer visibility for $descriptor")
    }
}
