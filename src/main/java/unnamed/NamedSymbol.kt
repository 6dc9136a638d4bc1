package unnamed

/**
 * A symbol with a name.
 */
interface NamedSymbol<out T> : Labeled, Callable2, DeclarationDescriptor {
  /**
   * Neither name has a default; every implementation must supply both.
   */
  fun displayName(): String

  fun shortName(): String
}
