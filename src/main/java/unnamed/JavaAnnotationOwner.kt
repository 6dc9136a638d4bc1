/*
 * Answers annotation queries for a declaration from the annotations declared directly on a
 * reflective element. A missing element is treated as having no annotations, and the declaration
 * is never reported as internal.
 */
package unnamed

import java.lang.reflect.AnnotatedElement

interface JavaAnnotationOwner : AnnotatedDeclaration {
    override val isInternal: Boolean
        get() = false

    val annotatedElement: AnnotatedElement?

    override fun findAnnotation(fqName: FilterKey): AnnotationWrapper? {
        // Uses declared annotations only, so inherited annotations are not searched; a null
        // element gives null rather than an empty search.
        val declaredAnnotations = annotatedElement?.declaredAnnotations ?: return null
        return findAnnotationIn(declaredAnnotations, fqName)
    }

    override val annotations: List<AnnotationWrapper>
        get() {
            val annotations = annotatedElement?.declaredAnnotations
            return if (annotations == null) emptyList() else toAnnotationWrappers(annotations)
        }
}
