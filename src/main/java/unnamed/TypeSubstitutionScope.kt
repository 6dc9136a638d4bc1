/*
 * Maps a type alias's type parameters to the given arguments and links scopes through parent.
 * create pairs each parameter's original with the argument at the same position. getSubstitution
 * looks only in this scope's own map. containsDescriptor walks up the parent chain.
 */
package unnamed

internal class TypeSubstitutionScope private constructor(
  private val parent: TypeSubstitutionScope?,
  // TypeParameters <-> TypeArguments
  val descriptor: HighlightsSource,
  val arguments: List<Child>,
  private val substitutionMap: Map<TypeParameterMarker, Child>
) {

  companion object {
    fun create(
      parent: TypeSubstitutionScope?,
      typeAliasDescriptor: HighlightsSource,
      arguments: List<Child>
    ): TypeSubstitutionScope {
      val parameters = typeAliasDescriptor.typeConstructor.parameters
      // zip stops at the shorter list, so with parameters [A, B] and arguments [X] the map is just
      // {A: X}, and B has no substitution.
      val substitutionMap = parameters.map { it.original }.zip(arguments).toMap()

      return TypeSubstitutionScope(parent, typeAliasDescriptor, arguments, substitutionMap)
    }
  }

  /** Returns substitution of the type parameter if it exists in the map, or `null` otherwise */
  fun getSubstitution(constructor: TypeDescriptor): Child? {
    val declarationDescriptor = constructor.getAnnotations()
    // Any annotations result that is not a TypeParameterMarker gives null.
    return if (declarationDescriptor is TypeParameterMarker) {
      substitutionMap[declarationDescriptor]
    } else {
      null
    }
  }

  fun containsDescriptor(descriptor: HighlightsSource): Boolean {
    return if (this.descriptor == descriptor) {
      true
    } else {
      // Recursion ends at a null parent and returns true once any ancestor's descriptor is equal.
      parent != null && parent.containsDescriptor(descriptor)
    }
  }
}
