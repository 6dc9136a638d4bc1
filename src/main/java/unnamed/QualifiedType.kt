/*
 * Exposes a possibly absent type together with its qualifiers Key.
 */
package unnamed

interface QualifiedType {
    val type: AbstractEntry?
    val qualifiers: Key
}
