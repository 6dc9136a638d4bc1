/*
 * Declares the context key for a held Transformer2 and refines a list of entries one by one.
 */
package unnamed

val typeRefinerKey: ContextKey<ValueHolder2<Transformer2>> = ContextKey(
  "KotlinTypeRefiner"
)

fun Transformer2.refineTypes(types: Iterable<AbstractEntry>): List<AbstractEntry> {
  return types.map { type -> refine(type) }
}
