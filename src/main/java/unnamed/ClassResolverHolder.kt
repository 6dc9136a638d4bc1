package unnamed

/**
 * [ProviderFactory] that always calls through to [ClassDescriptorResolver.resolveClass] of [resolver].
 * The resolver is lateinit because it is assigned after this object is created.
 */
internal class ClassResolverHolder : ProviderFactory {
    /**
     * Calling create before resolver is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var resolver: ClassDescriptorResolver

    override fun create(javaClass: KotlinClassData): ClassDescriptor = resolver.resolveClass(javaClass)
}
