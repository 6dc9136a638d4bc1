/*
 * Computes the JVM erasure of a declaration as a NamedSymbol. A NamedSymbol erases to itself, a
 * type parameter erases through its upper bounds, and anything else throws MessageError; the two
 * functions call each other along chains of bounds.
 */
package unnamed

internal fun DeclarationDescriptor.jvmErasureOfClassifier(): NamedSymbol<*> {
    if (this is NamedSymbol<*>) return this

    if (this !is TypeParameter) {
        throw MessageError("Cannot calculate JVM erasure for type: $this")
    }

    val upperBounds = this.upperBounds

    // Prefer the first bound that is a class other than an interface or annotation
    val firstUseSite = upperBounds.firstOrNull {
        (it as KTypeImpl).kotlinType.constructor.declarationDescriptor.safeAs<ClassDescriptor>()?.kind.let { kind ->
            kind != null &&
                    kind != ClassKind.INTERFACE &&
                    kind != ClassKind.ANNOTATION_CLASS
        }
    } ?: upperBounds.firstOrNull()

    // With no upper bounds at all, the result falls back to Any::class.
    return firstUseSite?.jvmErasureOfType() ?: Any::class
}

internal fun CallDescriptor.jvmErasureOfType(): NamedSymbol<*> =
    callable?.jvmErasureOfClassifier() ?: throw MessageError("Cannot calculate JVM erasure for type: $this")
