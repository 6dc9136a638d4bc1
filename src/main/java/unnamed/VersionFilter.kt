/*
 * Decides whether a function of a class is kept. AcceptAllFilter keeps every function, and
 * AnnotationExclusionFilter drops functions that carry ExclusionAnnotation.fqName.
 */
package unnamed

interface VersionFilter {
    fun shouldInclude(
        classDescriptor: ClassDescriptor,
        functionDescriptor: FunctionDescriptor2
    ): Boolean

    object AcceptAllFilter : VersionFilter {
        override fun shouldInclude(
            classDescriptor: ClassDescriptor,
            functionDescriptor: FunctionDescriptor2
        ): Boolean = true
    }

    object AnnotationExclusionFilter : VersionFilter {
        override fun shouldInclude(
            classDescriptor: ClassDescriptor,
            functionDescriptor: FunctionDescriptor2
        ): Boolean = !functionDescriptor.annotations.hasAnnotation(ExclusionAnnotation.fqName)
    }
}
