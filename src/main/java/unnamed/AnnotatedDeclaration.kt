package unnamed

interface AnnotatedDeclaration : Declaration, Annotated {

    val annotations: Collection<AnnotationEntry>

    /**
     * Returns null when no annotation matches the key.
     * Annotations with a null classId never match, because fqName is non-null.
     */
    override fun findAnnotation(fqName: FilterKey): AnnotationEntry? =
        annotations.firstOrNull { it.classId?.asFqName() == fqName }

    val isRepeatable: Boolean
}
