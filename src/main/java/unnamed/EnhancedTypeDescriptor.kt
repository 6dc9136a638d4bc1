/*
 * An annotation descriptor that works only as a marker. Every accessor throws
 * IllegalStateException through error(), and only toString returns a value.
 */
package unnamed

internal object EnhancedTypeDescriptor : AnnotationDescriptor {
    fun throwUnsupported(): Nothing =
        error("No methods should be called on this descriptor. Only its presence matters")

    override fun getAllValueArguments(): Map<ArgumentName, ValueWrapper<*>> = throwUnsupported()
    override fun getSource(): SourceElementHolder = throwUnsupported()
    override fun getType(): AbstractEntry = throwUnsupported()
    override fun toString(): String = "[EnhancedType]"
}
