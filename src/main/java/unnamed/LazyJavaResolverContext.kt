/*
 * Bundles resolver components, a type-parameter resolver and default type qualifiers that are
 * computed only when first read. The annotation resolver is built eagerly from this context.
 */
package unnamed

class LazyJavaResolverContext(
    val components: ResolverComponents,
    val typeParameterResolver: JavaTypeParameterResolver,
    val delegateForDefaultTypeQualifiers: Lazy<TypeQualifierSettings>
) {
    val defaultTypeQualifiers by delegateForDefaultTypeQualifiers

    val annotationTypeQualifierResolver = AnnotationTypeQualifierResolver(this, typeParameterResolver)

    fun getModule(): ModuleDescriptor = components.finder
    fun getExceptionTracker(): StorageManager = components.storageManager
}
