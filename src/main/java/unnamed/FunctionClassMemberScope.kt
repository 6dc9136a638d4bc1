/*
 * Supplies the members of a function class: one created function for the plain and suspend kinds,
 * and none for any other kind.
 */
package unnamed

class FunctionClassMemberScope(storageManager: StorageManager, containingClass: ClassDescriptor2) : FunctionClassScope(storageManager, containingClass) {

    override fun computeFunctions(): List<FunctionDescriptor> {
        // The cast throws if the containing class is not a ClassDescriptor2.
        val arity = (containingClass as ClassDescriptor2).functionKind
        return when (arity) {
            FunctionKind.Function -> listOf(FunctionTypeConstructors.Factory.create(containingClass as ClassDescriptor2, false))
            // The flag passed to create is true only for the suspend kind.
            FunctionKind.SuspendFunction -> listOf(FunctionTypeConstructors.Factory.create(containingClass as ClassDescriptor2, true))
            else -> emptyList()
        }
    }

}
