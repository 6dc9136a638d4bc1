/*
 * An Annotations view that matches a single ClassId: findAnnotation returns EnhancedTypeDescriptor
 * only for that id, iteration yields nothing, and isEmpty is still false.
 */
package unnamed

class SingleFqNameAnnotations(val fqNameToMatch: ClassId) : Annotations {

    override val isEmpty: Boolean get() = false

    override fun findAnnotation(fqName: ClassId): EnhancedTypeDescriptor? {
        return if (fqName.equals(this.fqNameToMatch)) EnhancedTypeDescriptor else null
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        return ArrayUtils.emptyList<AnnotationDescriptor>().iterator()
    }
}
