/*
 * Wraps a resolver context and an annotated declaration into lazily evaluated annotations.
 */
package unnamed

fun LazyJavaResolverContext.createAnnotations(annotationsOwner: AnnotatedDeclaration): Annotations {
    return LazyAnnotations(this, annotationsOwner)
}
