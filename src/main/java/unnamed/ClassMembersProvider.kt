/*
 * Declares lookups for a class descriptor's functions, constructors, properties by name and nested
 * classes. The nested EmptyClassMembersProvider answers every lookup with an empty list, for
 * callers that need a provider but have no members to add.
 */
package unnamed

interface ClassMembersProvider {
    fun getFunctions(classDescriptor: ClassDescriptor): Collection<AbstractEntry>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Name>

    fun getPropertiesByName(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor2>

    fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<DescriptorType>

    object EmptyClassMembersProvider : ClassMembersProvider {

        override fun getFunctions(classDescriptor: ClassDescriptor): Collection<AbstractEntry> = listOf()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Name> = listOf()

        override fun getPropertiesByName(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor2> =
            listOf()

        override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<DescriptorType> = listOf()
    }
}
