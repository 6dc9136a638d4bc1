/*
 * Visitor that maps descriptors to caller objects. Functions get a FunctionCaller. Properties get
 * one of six wrappers, chosen by mutability and by how many of getter and setter are present.
 */
package unnamed

@Suppress("StringLiteralDuplication", "DEPRECATION")
open class PropertyVisitorFactory(@JvmField val container: DeclarationContainer) : DescriptorVisitor<DescriptorCaller<*>, Unit>() {
    override fun visitFunction(descriptor: FunctionDescriptor, data: Unit) = FunctionCaller<Any?>(container, descriptor)

    override fun visitProperty(descriptor: FieldDescriptor, data: Unit): DescriptorCaller<*> {
        // E.g. a var with a getter but no setter counts 1 and gets MutablePropertyImpl; a val with
        // both counts 2 and gets ReadOnlyPropertyFull.
        val accessors = (if (descriptor.getter != null) 1 else 0) +
            (if (descriptor.setter != null) 1 else 0)

        return when {
            descriptor.isVar -> when (accessors) {
                0 -> MutableProperty<Any?>(container, descriptor)
                1 -> MutablePropertyImpl<Any?>(container, descriptor)
                2 -> MutablePropertyFull<Any?>(container, descriptor)
                else -> throw ReflectionException("Unsupported property: $descriptor")
            }
            else -> when (accessors) {
                0 -> ReadOnlyProperty<Any?>(container, descriptor)
                1 -> ReadOnlyPropertyWithGetter<Any?>(container, descriptor)
                2 -> ReadOnlyPropertyFull<Any?>(container, descriptor)
                else -> throw ReflectionException("Unsupported property: $descriptor")
            }
        }
    }
}
