/*
 * Builds the annotation's value arguments lazily through the context's exception tracker: a
 * container argument becomes a constant from its elements, a single value becomes a one-item
 * constant, and anything else gives an empty map.
 */
package unnamed

class LazyAnnotationDescriptor(annotation: JavaAnnotation, c: LazyJavaResolverContext) :
    AnnotationDescriptorBase(c, annotation, BuiltinNames.FqNames.describedAnnotation) {

    override val allValueArguments: Map<Name, ConstantValue<*>> by c.exceptionTracker.createLazyValue {
        val mapped = when (val arg = argument()) {
            is ElementContainer -> ConstantFactory.create(arg.elements)
            is SingleValueElement -> ConstantFactory.create(listOf(argument()))
            else -> null
        }
        mapped?.let { mapOf(ValueArgumentNames.valueName() to it) } ?: emptyMap()
    }
}
