/*
 * Adds extensions that append a child, wrapped by SpecialSignature.identifier, to a qualified
 * name. The unsafe variant converts the result with toSafe, and the FqName-named functions only
 * delegate.
 */
package unnamed

fun QualifiedName.child2(name: String): QualifiedName = child(SpecialSignature.identifier(name))

fun UnsafeQualifiedName.childSafe(name: String): QualifiedName = child(SpecialSignature.identifier(name)).toSafe()

fun QualifiedName.childFqName(name: String): QualifiedName = child2(name)

fun UnsafeQualifiedName.childSafeFqName(name: String): QualifiedName = childSafe(name)
