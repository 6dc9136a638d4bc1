/*
 * Wraps a class descriptor as a type provider and job owner, exposing its default type and
 * comparing holders by descriptor alone.
 */
package unnamed

open class ClassDescriptorHolder(final override val classDescriptor: ClassDescriptor, rootHolder: ClassDescriptorHolder?): TypeProvider, JobOwner {

    /**
     * With no root given, the holder acts as its own root.
     */
    private val rootHolder = rootHolder ?: this

    private val descriptor = classDescriptor

    override val type
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{$type}"
    }
}
