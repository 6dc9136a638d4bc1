package unnamed

interface AnnotatedDeclaration : Annotated {
    /**
     * Annotations with a null classId never match, because fqName is non-null.
     */
    override fun findAnnotation(fqName: FilterKey): AnnotationDescriptor? =
        annotations.firstOrNull { it.classId?.asFqName() == fqName }
}
