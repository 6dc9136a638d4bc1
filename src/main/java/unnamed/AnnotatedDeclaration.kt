package unnamed

interface AnnotatedDeclaration : Declaration {

    val annotations: Collection<AnnotationEntry>

    /**
     * Returns null when no annotation matches the key.
     */
    fun findAnnotation(fqName: FilterKey): AnnotationEntry?

    val isRepeatable: Boolean
}
