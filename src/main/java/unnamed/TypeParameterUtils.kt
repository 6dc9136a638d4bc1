/*
 * Splits a type entry's arguments across its class and the enclosing chain of inner classes. It
 * also gathers a classifier's own type parameters plus those captured from enclosing functions and
 * the nearest class.
 */
package unnamed

fun Entry.getOuterScope(): OuterScope? {
  val nestedClassDescriptor = constructor.declarationDescriptor
  return buildOuterScope(this, nestedClassDescriptor as? ClassifierDescriptorWithTypeParameters, 0)
}

private fun buildOuterScope(
  entry: Entry,
  classDescriptor: ClassifierDescriptorWithTypeParameters?,
  offset: Int,
): OuterScope? {
  if (classDescriptor == null || isLocal(classDescriptor)) return null
  // Example: an inner class with 1 parameter inside a class with 2 takes children 0 until 1, then
  // the outer class takes 1 until 3, which must equal children.size.
  val nextOffset = offset + classDescriptor.declaredTypeParameters.size
  if (!classDescriptor.isInner) {
    // A mismatch is only reported; the outermost class still takes all remaining children.
    if (nextOffset != entry.children.size) reportInconsistency(classDescriptor)
    val typeParameters = entry.children.subList(offset, entry.children.size)
    return OuterScope(classDescriptor, typeParameters, outer = null)
  }

  val typeParameters = entry.children.subList(offset, nextOffset)
  val newClassDescriptor = classDescriptor.containingDeclaration as? ClassifierDescriptorWithTypeParameters
  return OuterScope(classDescriptor, typeParameters, buildOuterScope(entry, newClassDescriptor, nextOffset))
}

private fun createTypeParameterDescriptor(
  typeParameter: TypeParameterMarker,
  descriptor: DeclarationDescriptor,
  index: Int,
) = TypeParameterDescriptor(typeParameter, descriptor, index)

fun ClassifierDescriptorWithTypeParameters.getAllTypeParameters(): List<TypeParameterMarker> {
  val allTypeParameters = declaredTypeParameters

  // A non-inner class not declared inside a callable owns only its declared parameters.
  if (!isInner && containingDeclaration !is CallableDescriptor) return allTypeParameters

  val containers = containerChain()
  val typeParametersFromAllParentDeclarations = containers
      .takeWhile { it is CallableDescriptor }
      .filter { it !is TypeAliasDescriptor }
      .flatMap { (it as CallableDescriptor).typeParameters.asSequence() }
      .toList()

  val classConstructor = containers
      .firstOrNull { it is ClassDescriptor }
      ?.safeAs<ClassDescriptor>()
      ?.typeConstructor
  val parentTypeParameters = classConstructor?.parameters
      ?: emptyList()
  if (typeParametersFromAllParentDeclarations.isEmpty() && parentTypeParameters.isEmpty()) return declaredTypeParameters

  // Each captured parameter is rewrapped with this classifier as owner and index equal to the
  // declared-parameter count.
  return allTypeParameters + (typeParametersFromAllParentDeclarations + parentTypeParameters).map {
    createTypeParameterDescriptor(it, this, allTypeParameters.size)
  }
}
